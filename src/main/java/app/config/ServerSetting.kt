package app.config

/**
 * The one setting that points the servers the app calls at this machine: the system property `sticker.server`
 * (for example http://127.0.0.1:8080). Set, a URL keeps its text but goes to that server, its own host becoming the
 * first path segment; unset, the URL is used as the code gives it.
 */
object ServerSetting {
    const val PROPERTY = "sticker.server"

    @JvmStatic
    fun resolve(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        return server + "/" + url.substringAfter("://")
    }
}
