/*
 * Hands the stored url to the stored callback when executed.
 */
package app.sticker.detail

class InvokeUrlCallbackSuspend(
    private val callback: (String) -> Unit,
    private val url: String,
) {
    fun execute() {
        callback(url)
    }
}
