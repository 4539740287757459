/*
 * Zero-argument callable that delegates straight to bu2.d() and returns its result.
 */
package app.ads.util

import g.d.b.b.g.a.bu2

internal object DefaultLazyInit : () -> Any? {
  override operator fun invoke() = bu2.d()
}
