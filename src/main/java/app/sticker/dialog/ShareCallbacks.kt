package app.sticker.dialog

/**
 * What the share sheet does: an app picked from the grid (its index: 0 Facebook, 1 Twitter, 2 Telegram,
 * 3 Snapchat), copy the link, or more (the system share). Unset actions are skipped.
 */
class ShareCallbacks {
    var onItemSelected: ((Int) -> Unit)? = null
    var onCopyLink: (() -> Unit)? = null
    var onMore: (() -> Unit)? = null

    fun share(action: (Int) -> Unit) {
        onItemSelected = action
    }

    fun copy(action: () -> Unit) {
        onCopyLink = action
    }

    fun more(action: () -> Unit) {
        onMore = action
    }
}
