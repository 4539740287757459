/*
 * Shows the device's photo albums and the media of the selected album as LiveData, and checks
 * permissions by posting an event. Album records from loadAlbums pass through AlbumFlow on
 * Dispatchers.Default, which renames album id -1 to the localized all-photos string. mediaItems
 * follows albumId through switchMap, so each new id builds a fresh media LiveData and stops
 * watching the previous one. albumId starts at -1, so the first media load, once observed, targets
 * that same all-photos album.
 */
package com.rallevex.sticker.ui.photo

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.arch.core.util.Function
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import com.rallevex.media.loadAlbums
import com.rallevex.media.loadMedia
import com.rallevex.media.model.AlbumRecord
import com.rallevex.sticker.R
import com.rallevex.sticker.model.AlbumItem
import com.rallevex.sticker.model.MediaItem
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.base.BaseViewModel
import com.rallevex.sticker.ui.media.MediaFlowMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhotoViewModel @ViewModelInject constructor(
    application: Application,
    @Assisted val stateHandle: SavedStateHandle,
) : BaseViewModel(application) {

    /**
     * asLiveData collects only while the LiveData has active observers, and it runs the mapping on
     * Default.
     */
    val albums = AlbumFlow(loadAlbums(getApplication<Application>()), this).
                 asLiveData(Dispatchers.Default)

    internal class AlbumFlow(
        private val flow: Flow<List<AlbumRecord>>,
        private val model: PhotoViewModel
    ) : Flow<List<AlbumItem>> {
        // Wraps the upstream flow so that each album list from loadAlbums becomes exactly one
        // AlbumItem list of the same size and order.
        override suspend fun collect(collector: FlowCollector<List<AlbumItem>>) {
            flow.collect(object : FlowCollector<List<AlbumRecord>> {
                override suspend fun emit(value: List<AlbumRecord>) {
                    val albums = value.map { _album ->
                        AlbumItem(
                            _album.id,
                            _album.bucket,
                            _album.run {
                                // -1 marks the album that holds every photo
                                if (id != -1L) {
                                    name
                                } else {
                                    // The string is looked up at each emission, so the label
                                    // follows the app's resources at mapping time.
                                    model.getApplication<App>().getString(R.string.all_photo)
                                }
                            },
                            _album.count
                        )
                    }
                    collector.emit(albums)
                }
            })
        }
    }

    fun checkPermissions() {
        // Event 46 is posted only on M and above when either CAMERA or WRITE_EXTERNAL_STORAGE is
        // denied. If both are granted, or the device is below M, event 3 is posted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            (getApplication<App>().checkSelfPermission(
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED ||
            getApplication<App>().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)) {
            postEvent(46)
        } else {
            postEvent(3)
        }
    }

    /**
     * Starts at -1, the id AlbumFlow treats as the album holding every photo.
     */
    val albumId = MutableLiveData<Long>(-1L)

    private val queryText = MutableLiveData<String>()
    val query: LiveData<String> = queryText

    lateinit var mediaItems: LiveData<List<MediaItem>>
    var title = ""

    internal class MediaSwitchFunction(
        private val model: PhotoViewModel
    ) : Function<Long, LiveData<List<MediaItem>>> {
        override fun apply(input: Long?):
        LiveData<List<MediaItem>> {
            // The id is asserted non-null, so albumId must never be posted a null value.
            val mediaFlow = loadMedia(input!!, model.getApplication<Application>())
            return MediaFlowMapper(mediaFlow, this).asLiveData(Dispatchers.Default)
        }
    }
    init {
        // This block must stay below the albumId declaration, because properties and init blocks
        // run in source order and switchMap would otherwise receive an uninitialized source.
        mediaItems = Transformations.switchMap(albumId, MediaSwitchFunction(this))
    }
}
