/*
 * Hands the stored text to the stored callback when invoked.
 */
package app.sticker.customdetail.actions

private class InvokeStringCallbackJob(
    private val callback: (String) -> Unit,
    private val text: String
) {
    operator fun invoke() {
        callback(text)
    }
}
