/*
 * Shortens text to a length limit and ends cut text with an ellipsis.
 */
package app.share

object TextUtils2 {

  fun truncate(text: String, length: Int): String {
    if (text.isEmpty()) {
      return ""
    }

    if (length <= 0) {
      return text
    }
    if (length == 1 || text.length == 1) {
      return text.substring(0, 1);
    }
    if (length == 2) {
      return text.substring(0, 2);
    }
    // Example: "abcdef" with length 5 gives "ab...".
    return if (text.length > length) text.substring(0, length - 3) + "..." else text
  }


}
