/*
 * Element names that parseList reads as primitive or String lists.
 */
package ads.param

object TypeNames {
    val typeNames: ArrayList<String> = arrayListOf(
        "boolean", "short", "int", "long",
        "float", "double", "string"
    )
}
