/*
 * Does the reverse of PhotoEditModeUpdater: it returns from the AI edit screen to the edit screen
 * and restores the filter-add icon on the confirm button.
 */
package app.photo

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoFragment

class PhotoFilterIconUpdater(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            val navHostFragment =
                Navigation.findNavController(binding.fragmentContainer)
            // The action only resolves from aiEditFragment, so elsewhere nothing happens. Unlike
            // the forward switch, pendingMessage is left unchanged.
            if (navHostFragment.currentDestination?.id == R.id.aiEditFragment) {
                Navigation.findNavController(binding.fragmentContainer)
                    .navigate(R.id.action_aiEditFragment_to_editFragment)
                binding.confirmButton.icon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_add)
            }
        }
    }
}
