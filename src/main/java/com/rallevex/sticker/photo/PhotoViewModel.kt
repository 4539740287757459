/*
 * Holds the album list, the selected album and messages for the photo screen. Albums are loaded by
 * a flow on Dispatchers.Default once the LiveData is observed. Each new currentAlbumId value is
 * switch-mapped through PhotoLoadFunction into mediaItems, so the media list reloads when the
 * selection changes. pendingMessage is writable here, while message exposes the same object
 * read-only.
 */
package com.rallevex.sticker.photo

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.imageloader.loadImageAlbums
import app.photo.PhotoLoadFunction
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.R
import com.rallevex.sticker.model.AlbumItem
import com.rallevex.sticker.model.MediaItem
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PhotoViewModel(application: Application, val stateHandle: SavedStateHandle) :
    ProgressViewModel(application) {

    // Metadata
    val albums: LiveData<List<AlbumItem>> = flow { loadImageAlbums(getApplication<Application>()) }
        .map { list ->
            list.map {
                // The sentinel id -1 gets a localized label: an album with id -1 shows the
                // all_photo string, while an album with id 5 keeps its own name.
                val name = if (it.id != -1L) it.name else getApplication<App>().getString(R.string.all_photo)
                AlbumItem(it.id, it.previewUri, name, it.count)
            }
        }
        .asLiveData(Dispatchers.Default)

    // Event states
    val currentAlbumId: MutableLiveData<Long> = MutableLiveData(-1L)

    val pendingMessage = MutableLiveData<String?>()

    // Event states
    var mediaItems: LiveData<List<MediaItem>> = Transformations.switchMap(currentAlbumId, PhotoLoadFunction(this))

    /**
     * Same object as pendingMessage, typed as LiveData so observers cannot set it.
     */
    val message: LiveData<String?> = pendingMessage

    // Notnull states
    var currentTitle: String = ""

    fun checkPermissions() {
        // Below API level M the condition is always false, so the else branch runs; otherwise
        // CAMERA and WRITE_EXTERNAL_STORAGE must both be granted to reach postStatus(3).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && getApplication<App>().checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && getApplication<App>().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            postStatus(3)
        } else {
            postStatus(46)
        }
    }
}
