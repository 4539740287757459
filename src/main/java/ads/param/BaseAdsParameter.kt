/*
 * Saves the annotated fields of a concrete parameter subclass to the private SharedPreferences
 * file "adsParameter" and restores them by reflection. Both methods walk only the runtime class's
 * own declared fields, so fields inherited from a superclass are not touched. Only Boolean, Int
 * and String fields that carry ColumnKey take part, each stored under ColumnKey.key. Loading falls
 * back to each field's current value, so the initial values in the subclass act as defaults.
 */
package ads.param

import android.content.Context
import app.annotations.ColumnKey

abstract class BaseAdsParameter {
    private val ADS_PARAMETER_SP = "adsParameter"

    fun loadFromSharePreferencesIfNeed(context: Context) {
        val sp = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)

        // 获取类的所有字段
        val fields = javaClass.declaredFields

        // 遍历每个字段
        fields.filter { it.annotations.isNotEmpty() }
            .forEach {
                it.isAccessible = true
                // Fields with other annotations but no ColumnKey are skipped, and fields of any
                // other type fall through the when unchanged.
                val column = it.annotations.find { a -> a is ColumnKey } as ColumnKey?
                if (column != null) {
                    val type = it.type
                    when (type) {
                        // The field's own value is passed as the default, so a field initialised
                        // to true stays true while its key has never been stored.
                        Boolean::class.javaPrimitiveType -> {
                            it.setBoolean(this, sp.getBoolean(column.key, it.getBoolean(this)))
                        }

                        Int::class.javaPrimitiveType -> {
                            it.setInt(this, sp.getInt(column.key, it.getInt(this)))
                        }

                        String::class.java -> {
                            it.set(this, sp.getString(column.key, it.get(this) as String))
                        }
                    }
                }
            }
    }

    suspend fun updateToSharePreferences(context: Context) {
        val sp = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        val editor = sp.edit()

        // 获取类的所有字段
        val fields = javaClass.declaredFields

        // 遍历每个字段
        fields.filter { it.annotations.isNotEmpty() }
            .forEach {
                it.isAccessible = true
                val column = it.annotations.find { a -> a is ColumnKey } as ColumnKey?
                if (column != null) {
                    val type = it.type
                    when (type) {
                        Boolean::class.javaPrimitiveType -> {
                            editor.putBoolean(column.key, it.getBoolean(this))
                        }

                        Int::class.javaPrimitiveType -> {
                            editor.putInt(column.key, it.getInt(this))
                        }

                        String::class.java -> {
                            editor.putString(column.key, it.get(this) as String)
                        }
                    }
                }
            }

        // apply() commits all puts as one batch and writes to disk asynchronously, so this returns
        // before the file is written.
        editor.apply()
    }
}
