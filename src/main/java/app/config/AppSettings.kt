/*
 * Process-wide mutable singleton: two string settings and a flag that starts true.
 */
package app.config

object AppSettings {
    var firstValue = ""
    var secondValue = ""
    var enabled = true
}
