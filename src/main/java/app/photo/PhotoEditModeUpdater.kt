/*
 * Moves the photo screen's inner navigation from the edit screen to the AI edit screen, switches
 * the confirm button to the filter-edit icon and clears pendingMessage.
 */
package app.photo

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoFragment

class PhotoEditModeUpdater(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            val navHostFragment =
                Navigation.findNavController(binding.fragmentContainer)
            // The action is defined only from editFragment, so this check turns a call from any
            // other destination into a no-op instead of a navigation error.
            if (navHostFragment.currentDestination?.id == R.id.editFragment) {
                Navigation.findNavController(binding.fragmentContainer).navigate(R.id.action_editFragment_to_aiEditFragment)
                binding.confirmButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_edit)
                viewModel.pendingMessage.value = ""
            }
        }
    }
}
