/*
 * Exposes the signed-in user's profile as an Artist for the profile screen, plus the selectedTab
 * value that MyFragment updates from header scrolling.
 */
package com.rallevex.sticker.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.Artist
import com.umeng.umcrash.UMCrash
import app.sticker.util.getProfileUserId
import app.sticker.util.getUserId
import app.sticker.util.toArtist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyViewModel(application: Application, val userProfileRepository: UserProfileRepository, val api: StickerApi): ProgressViewModel(application) {

    /**
     * The profile id is read once, when the view model is built, so the observed profile is fixed
     * for its lifetime. distinctUntilChanged drops repeated equal Artist values.
     */
    val artist: LiveData<Artist?> = Transformations.distinctUntilChanged(
        Transformations.map(
            userProfileRepository.observerUserProfile(
                getProfileUserId(application)
            )
        ) { profile ->
            val artistResult = profile?.run {
                toArtist()
            }
            runCatching {
                Log.d("test", "artist $artistResult")
                // If setting userID fails, the failure is logged along with the profile. A
                // coroutine then logs every stored profile and rethrows the original error inside
                // that coroutine, where nothing catches it. The Artist is still returned as built.
                artistResult?.apply { userID = getUserId(application) }
            }.onFailure { t ->
                UMCrash.generateCustomLog(IllegalStateException("login way ${getProfileUserId(application)} profile $profile artist $artistResult"), "custom log")
                viewModelScope.launch(Dispatchers.IO) {
                    val profiles = userProfileRepository.getAllUserProfile()
                    UMCrash.generateCustomLog(IllegalStateException("database profiles ${profiles.joinToString(",")}"), "custom log")
                    throw t
                }

            }
            artistResult
        }
    )
    val selectedTab = MutableLiveData<Int>(0)
}
