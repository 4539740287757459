/*
 * Global switch, off by default, that the ad wrappers read before writing debug log lines.
 */
package app.ads.util

object AdDebugFlags {
  var debugEnabled = false
}
