/*
 * Exposes the artist for the current profile as LiveData and holds the header offset that the
 * fragment writes. Each profile from the repository stream is mapped through h.a1 and given a user
 * ID. If that fails, diagnostics are logged through UMCrash and a coroutine logs every stored
 * profile.
 */
package com.rallevex.sticker.ui.my

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.app.sticker.api.ApiService
import com.app.sticker.ui.activity.BaseViewModel
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.Artist
import com.umeng.umcrash.UMCrash
import e.f.b.c.x.h
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import m.a.q0

class MyViewModel @ViewModelInject constructor(
    application: Application,
    val userProfileRepository: UserProfileRepository,
    val api: ApiService,
) : BaseViewModel(application) {

    val artist: LiveData<Artist?>

    /**
     * Written by the fragment as -offset / 2, so a header offset of 40 becomes -20.
     */
    val offset = MutableLiveData(0)

    init {
        val data = userProfileRepository.observerUserProfile(h.F0(application))
            .map { profile ->
                var artist = profile?.let { h.a1(it) }
                // If the profile or the mapped artist is null, the resulting exception is caught
                // here, so null is still emitted.
                kotlin.runCatching { artist!!.userID = h.E0(application) }
                    .onFailure { error ->
                        UMCrash.generateCustomLog(
                            IllegalStateException(
                                "login way ${h.F0(application)} profile $profile artist $artist"
                            ),
                            "custom log"
                        )
                        // The error thrown at the end of this block goes to this handler, which
                        // only logs it, so it does not escape the scope.
                        viewModelScope.launch(q0.a + CoroutineExceptionHandler { _, e ->
                            UMCrash.generateCustomLog(e, "custom log")
                        }) {
                            val allUserProfile = userProfileRepository.getAllUserProfile()
                            UMCrash.generateCustomLog(
                                IllegalStateException("database profiles " + allUserProfile.joinToString(",")),
                                "custom log"
                            )
                            throw error
                        }
                    }
                artist
            }
        // Repeated values that are equal under equals are not delivered to observers.
        artist = Transformations.distinctUntilChanged(data)
    }
}
