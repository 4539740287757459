/*
 * Declares a ProgressViewModel subtype with no members of its own.
 */
package app.setting

import android.app.Application
import app.sticker.background.ProgressViewModel

class ApplicationInitializer(application: Application) : ProgressViewModel(application)
