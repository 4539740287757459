/*
 * Contract for supplying an ad provider per numeric type and accepting per-type configuration
 * maps.
 */
package app.ads

import com.rallevex.ad.AdProvider

interface AdDelegate {
    fun getProvider(type: Int, debug: Boolean) : AdProvider?
    fun updateConfig(config: Map<Int, Map<String, Any>>)
}
