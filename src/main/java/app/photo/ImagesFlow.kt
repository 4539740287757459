package app.photo

import app.imageloader.model.Image
import com.rallevex.sticker.model.MediaItem
import com.rallevex.sticker.photo.PhotoViewModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each upstream list as MediaItems built from image uris, after setting
 * model.pendingMessage.
 */
class ImagesFlow(
    private val upstream: Flow<List<Image>>,
    private val model: PhotoViewModel,
) : Flow<List<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect { images ->
            // album id -1 gets a fixed text instead of the first image's album name
            val message = if (model.currentAlbumId.value!! == -1L) {
                model.getApplication<App>().getString(com.rallevex.sticker.R.string.recently_deleted_photo_prop_info)
            } else {
                // An empty list gives an empty message, not null.
                images.firstOrNull()?.ablumName.orEmpty()
            }
            // Posted before emitting (this runs on Dispatchers.Default, so not setValue).
            model.pendingMessage.postValue(message)
            collector.emit(images.map { MediaItem(it.uri) })
        }
    }
}
