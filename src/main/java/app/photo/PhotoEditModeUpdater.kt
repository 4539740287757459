package app.photo

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoFragment

class PhotoEditModeUpdater(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            val navHostFragment =
                binding.container.findNavController()
            // Acts only while editFragment is showing, so calls on other destinations do nothing.
            // The title is cleared for aiEditFragment.
            if (navHostFragment.currentDestination?.id == R.id.editFragment) {
                binding.container.findNavController().navigate(R.id.action_editFragment_to_aiEditFragment)
                binding.cancelButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_edit)
                viewModel.pendingMessage.value = ""
            }
        }
    }
}
