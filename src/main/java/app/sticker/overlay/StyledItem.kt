package app.sticker.overlay

/**
 * Passes size to BaseItem and adds a mutable style.
 */
class StyledItem(size: Int, var style: Int) : BaseItem(size)
