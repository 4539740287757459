/*
 * Base item type holding a mutable size, extended by StyledItem and ToggleItem.
 */
package app.sticker.overlay

open class BaseItem(var size: Int)
