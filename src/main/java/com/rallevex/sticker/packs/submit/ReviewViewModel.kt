/*
 * Progress-tracking view model for packs in review that exposes the sticker API.
 */
package com.rallevex.sticker.packs.submit

import android.app.Application
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel

class ReviewViewModel(application: Application, val api: StickerApi): ProgressViewModel(application)
