/*
 * Progress-tracking view model for the search screen that exposes the sticker API.
 */
package com.rallevex.sticker.packs.search

import android.app.Application
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel

class SearchViewModel(application: Application, val api: StickerApi): ProgressViewModel(application)
