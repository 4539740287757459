/*
 * Item pairing a size with an enabled flag.
 */
package app.sticker.overlay

class ToggleItem(size: Int, @JvmField var enabled: Boolean) : BaseItem(size)
