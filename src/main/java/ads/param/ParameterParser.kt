/*
 * Builds objects from JSON by reflection. parseObject creates an instance through its no-argument
 * constructor and fills each ColumnKey field whose key is present, using resolveValue.
 * resolveValue decides how to read the value from the field's type and annotations, and recurses
 * into parseObject for nested objects and into parseList for arrays. For element names that are
 * not primitive, parseList looks the class up in candidateClasses, which must be filled before
 * such lists are parsed. Missing keys and mismatched types surface as JSONException or
 * IllegalArgumentException.
 */
package ads.param

import android.content.Context
import app.annotations.ColumnKey
import app.annotations.FieldFlag
import app.annotations.FieldKey
import app.annotations.FieldMarker
import app.annotations.FieldTag
import app.annotations.SimpleClassName
import app.ads.util.LocaleUtils
import org.json.JSONArray
import org.json.JSONObject

object ParameterParser {
    /**
     * Matched by exact simpleName, and the first of any duplicate names wins; while the list is
     * empty, every non-primitive element name throws.
     */
    var candidateClasses: List<Class<*>> = emptyList()

    fun resolveValue(
        context: Context, clazz: Class<*>,
        column: ColumnKey,
        alternativeAnnotation: Annotation?,
        keyAnnotation: Annotation?,
        itemJson: JSONObject,
        isTransverseData: Boolean
    ): Any {
        // keyAnnotation is a FieldKey, FieldFlag or FieldMarker on the field, and
        // alternativeAnnotation is a FieldTag or SimpleClassName; when there is no key annotation,
        // the value sits directly under column.key.
        if (keyAnnotation == null) {
            if (alternativeAnnotation is FieldTag) {
                return parseObject(
                    context,
                    clazz,
                    itemJson.getJSONObject(column.key)
                )
            } else if (alternativeAnnotation is SimpleClassName) {
                // When isTransverseData is false, the array arrives as a string holding JSON text
                // and is parsed first; when it is true, a native array is read.
                return if (!isTransverseData) parseList(
                    context, alternativeAnnotation.clazzSimpleName, JSONArray(
                        itemJson.getString(column.key)
                    )
                ) else {
                    parseList(
                        context,
                        alternativeAnnotation.clazzSimpleName,
                        itemJson.getJSONArray(column.key)
                    )
                }
            } else if (clazz == Boolean::class.javaPrimitiveType) {
                // Booleans are encoded as integers, so only 1 gives true while 0 or 2 give false,
                // and getInt rejects a JSON true.
                return itemJson.getInt(column.key) == 1
            } else if (clazz == Int::class.javaPrimitiveType) {
                return itemJson.getInt(column.key)
            } else if (clazz == Long::class.javaPrimitiveType) {
                return itemJson.getLong(column.key)
            } else if (clazz == String::class.java) {
                return itemJson.getString(column.key)
            } else if (!isTransverseData) {
                return parseObject(
                    context,
                    clazz,
                    JSONObject(itemJson.getString(column.key))
                )
            } else {
                return parseObject(
                    context,
                    clazz,
                    itemJson.getJSONObject(
                        column.key
                    )
                )
            }
        } else if (keyAnnotation is FieldKey) {
            // On devices whose country is CN, Boolean, Int and String values come from
            // FieldKey.key, while Long, object and list values still use column.key. parseObject
            // only checks that column.key exists, so a missing FieldKey.key throws JSONException.
            val regionCode = with(LocaleUtils) { context.countryCodeOfLocale }.uppercase()
            val isChina = (regionCode == "CN")
            if (alternativeAnnotation is FieldTag) {
                // The value must be a JSON object or a string holding one; anything else throws
                // JSONException.
                val nonNullValue = runCatching {
                    itemJson.getJSONObject(
                        column.key
                    )
                }.getOrDefault(
                    JSONObject(
                        itemJson.getString(
                            column.key
                        )
                    )
                )
                return parseObject(
                    context,
                    clazz,
                    nonNullValue
                )
            } else if (alternativeAnnotation is SimpleClassName) {
                return parseList(
                    context,
                    alternativeAnnotation.clazzSimpleName,
                    itemJson.getJSONArray(column.key)
                )
            } else if (clazz == Boolean::class.javaPrimitiveType) {
                return itemJson.getInt(if (isChina) keyAnnotation.key else column.key) == 1
            } else if (clazz == Int::class.javaPrimitiveType) {
                return itemJson.getInt(if (isChina) keyAnnotation.key else column.key)
            } else if (clazz == Long::class.javaPrimitiveType) {
                return itemJson.getLong(column.key)
            } else if (clazz == String::class.java) {
                return itemJson.getString(if (isChina) keyAnnotation.key else column.key)
            } else {
                // Under FieldKey, a type with no FieldTag or SimpleClassName that is not one of
                // these is rejected instead of being parsed as a nested object.
                throw IllegalArgumentException("UnSupport type")
            }
        } else {
            // localized value: entry for the current language, otherwise "others"
            val targetValue: JSONObject =
                runCatching { itemJson.getJSONObject(column.key) }.getOrDefault(
                    JSONObject(
                        itemJson.getString(column.key)
                    )
                )

            // For {"items":{"en":[...],"others":[...]}} on a device whose language is de, the
            // "others" array is used; if neither key exists, the JSONException from the fallback
            // propagates.
            if (alternativeAnnotation is SimpleClassName) {
                val jsonArray: JSONArray = runCatching {
                    targetValue.getJSONArray(with(LocaleUtils) { context.languageCodeOfLocale })
                }.getOrElse {
                    targetValue.getJSONArray(
                        "others"
                    )
                }

                return parseList(context, alternativeAnnotation.clazzSimpleName, jsonArray)
            } else {
                val languageJson =
                    runCatching { targetValue.getJSONObject(with(LocaleUtils) { context.languageCodeOfLocale }) }.getOrElse {
                        targetValue.getJSONObject(
                            "others"
                        )
                    }
                return parseObject(
                    context,
                    clazz,
                    languageJson
                )
            }
        }
    }

    fun parseList(context: Context, clazzSimpleName: String, array: JSONArray): Any {
        val clazzSimpleNameL = clazzSimpleName.lowercase()
        // The name is matched case-insensitively against TypeNames, so "String" and "string" both
        // give a String list, while the class lookup below uses the name as written.
        if (clazzSimpleNameL in TypeNames.typeNames) {
            // Float elements are read as doubles and then narrowed, and short elements keep only
            // the low 16 bits, so 70000 becomes 4464.
            val finalList =
                when (clazzSimpleNameL) {
                    "int" -> (0 until array.length()).map { array.getInt(it) }
                    "long" -> (0 until array.length()).map { array.getLong(it) }
                    "string" -> (0 until array.length()).map { array.getString(it) }
                    "boolean" -> (0 until array.length()).map { array.getBoolean(it) }
                    "float" -> (0 until array.length()).map {
                        array.getDouble(
                            it
                        ).toFloat()
                    }

                    "double" -> (0 until array.length()).map { array.getDouble(it) }
                    "short" -> (0 until array.length()).map { array.getInt(it).toShort() }
                    else -> throw IllegalArgumentException("UnSupport Type")
                }

            return finalList
        } else {
            val finalList = mutableListOf<Any>()
            val clazz =
                candidateClasses.find { it.simpleName == clazzSimpleName }
                    ?: throw IllegalArgumentException("参数类型不对 $clazzSimpleName")
            (0 until array.length()).forEach {
                // Each element must be a JSON object, and it is built by parseObject in the same
                // way as any nested object.
                finalList += parseObject(context, clazz, array.getJSONObject(it))
            }
            return finalList
        }
    }

    fun parseObject(context: Context, clazz: Class<*>, json: JSONObject): Any {
        // The class needs a no-argument constructor, and fields missing from the JSON keep the
        // values that constructor gives them.
        val instance = clazz.getDeclaredConstructor().newInstance()
        val fields = instance::class.java.declaredFields

        // Only the instance class's own declared fields are filled; inherited fields are not
        // visited.
        fields.filter { it.annotations.isNotEmpty() }.forEach {
            it.isAccessible = true
            val column = it.annotations.filterIsInstance<ColumnKey>().firstOrNull()
            val ak = it.annotations.find { ak -> ak is FieldKey || ak is FieldFlag || ak is FieldMarker }
            val other = it.annotations.find { ak -> ak is FieldTag || ak is SimpleClassName }

            if (column != null) {
                if (json.has(column.key)) {
                    val assessField = it.type

                    // parseObject always passes isTransverseData true, so inside nested objects,
                    // arrays and objects are read as native JSON values.
                    it.set(
                        instance,
                        resolveValue(
                            context, assessField, column, other, ak, json, true
                        )
                    )
                }
            }
        }
        return instance
    }
}
