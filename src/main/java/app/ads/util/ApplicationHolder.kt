/*
 * Supplies the Application and caches it after the first lookup. getApplication returns the cached
 * value, else asks ActivityThread.currentApplication, then AppGlobals.getInitialApplication, both
 * by reflection. If neither yields one, it throws IllegalStateException.
 */
package app.ads.util

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("PrivateApi")
internal object ApplicationHolder {

  /**
   * The getter is renamed on the JVM so it does not clash with the getApplication() function.
   */
  @get:JvmName("getCachedApplication")
  var application: Application? = null

  fun getApplication(): Application {
    if (application != null) return application!!
    runCatching {
      Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as? Application
    }.getOrNull()?.let { app -> application = app; return app }
    return runCatching {
      Class.forName("android.app.AppGlobals")
        .getMethod("getInitialApplication")
        .invoke(null) as? Application
    }.getOrNull()?.also { application = it }
      ?: throw IllegalStateException("${this::class.java.simpleName} is not initialed, it is recommend to init with application context.")
  }
}
