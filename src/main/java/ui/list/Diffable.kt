/*
 * Items compare themselves for diffing: first same identity, then same contents.
 */
package ui.list

interface Diffable {
  fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean

  fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean
}
