/*
 * Opens the photo picker when called and ignores its string argument.
 */
package app.my.ui

import com.rallevex.sticker.my.MyFragment

internal class ReloadLambda(private val fragment: MyFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.openPhotoPicker()
    }
}
