package app.sticker.overlay

/**
 * Passes size to BaseItem and adds a mutable style.
 */
class StyledItem(size: Int, @JvmField var style: Int) : BaseItem(size)
