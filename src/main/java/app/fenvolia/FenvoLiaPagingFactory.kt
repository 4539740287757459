/*
 * Creates a new TagStickerPackerPageSource each time Paging asks for one. A missing "tagID" in the
 * saved state becomes -1, which switches the source to recommendations.
 */
package app.fenvolia

import android.app.Application
import com.rallevex.sticker.packs.fenvolia.FenvoLiaViewModel

class FenvoLiaPagingFactory(private val viewModel: FenvoLiaViewModel) : () -> TagStickerPackerPageSource {
    
    override operator fun invoke(): TagStickerPackerPageSource {
        return TagStickerPackerPageSource(
            viewModel.getApplication<Application>(),
            viewModel.api,
            viewModel.savedStateHandle.get<Int>("tagID") ?: -1
        )
    }
}
