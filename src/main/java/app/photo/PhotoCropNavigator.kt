/*
 * Publishes the view model's currentTitle as the "image_uri" entry of the "image_result" fragment
 * result, then navigates to the crop or cutout screen with the default navigation animations.
 */
package app.photo

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoFragment

class PhotoCropNavigator(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            // The result is set before navigating, so it is already stored when the next screen
            // opens.
            setFragmentResult(
                "image_result", bundleOf(
                    "image_uri" to viewModel.currentTitle
                )
            )
            // launchSingleTop stops a second copy of the target from being stacked when that
            // destination is already on top.
            val options = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .setPopUpTo(-1, false)
                .setLaunchSingleTop(true)
                .build()
            // The saved "image" argument picks the target. Exactly "crop" opens cropFragment, and
            // any other value, or a missing one, opens cutoutFragment.
            NavHostFragment.findNavController(this)
                .navigate(if ("crop" == viewModel.stateHandle.get<String>("image")) R.id.cropFragment else R.id.cutoutFragment, null, options)
        }
    }
}
