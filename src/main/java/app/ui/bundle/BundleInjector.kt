/*
 * Fills fields marked with BundleKey by reflection, taking values from an activity's intent extras
 * or a fragment's arguments. bindFields times the pass and hands each annotated field to
 * bindField. bindField resolves the key, reads the Bundle with a getter chosen by the field's type
 * and writes the value into the field. A null intent, null extras or null arguments binds nothing.
 */
package app.ui.bundle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import com.jalnedor.app.arc.utils.ext.log
import java.io.Serializable
import java.lang.reflect.Field

object BundleInjector {

    private const val TAG = "b"

    fun bindActivity(activity: Activity, intent: Intent?) {
        intent?.extras?.let { bindFields(activity, it) }
    }

    fun bindFragment(fragment: Fragment) {
        fragment.arguments?.let { bindFields(fragment, it) }
    }

    private fun bindFields(target: Any, bundle: Bundle) {
        val startMillis = System.currentTimeMillis()
        // declaredFields covers only the target's own class, so annotated fields inherited from a
        // superclass are not bound.
        val fields = target::class.java.declaredFields
        for (field in fields) {
            if (field.isAnnotationPresent(BundleKey::class.java)) {
                val key = field.getAnnotation(BundleKey::class.java)
                if (key != null) bindField(key, field, target, bundle)
            }
        }

        val endMillis = System.currentTimeMillis()
        "track time=${endMillis - startMillis}".log(TAG)
    }

    private fun bindField(bundleKey: BundleKey, field: Field, target: Any, bundle: Bundle) {
        try {
            // An empty annotation value falls back to the field name, so @BundleKey("") on a field
            // named userId reads the key userId.
            val key = bundleKey.value.let {
                if (it.isEmpty()) field.name else it
            }
            "bind key=$key".log(TAG)
            if (bundle.containsKey(key)) {
                val fieldType = field.type
                "bind type=${fieldType.name}".log(TAG)
                val result: Any? = when (fieldType) {
                    // The key is known to exist here, so a default is used only when the stored
                    // value is null or of another type. For example, a String field whose key maps
                    // to null becomes "".
                    String::class.java -> bundle.getString(key, "")
                    Boolean::class.javaPrimitiveType -> bundle.getBoolean(key, false)
                    Char::class.javaPrimitiveType -> bundle.getChar(key, 0.toChar())
                    Byte::class.javaPrimitiveType -> bundle.getByte(key, 0.toByte())
                    Short::class.javaPrimitiveType -> bundle.getShort(key, 0.toShort())
                    Int::class.javaPrimitiveType -> bundle.getInt(key, 0)
                    Float::class.javaPrimitiveType -> bundle.getFloat(key, 0.0f)
                    Long::class.javaPrimitiveType -> bundle.getLong(key, 0.toLong())
                    Double::class.javaPrimitiveType -> bundle.getDouble(key, 0.0)
                    else -> {
                        when {
                            // Parcelable is tested first, so a type that implements both
                            // interfaces is read as Parcelable. A field that is only Serializable
                            // throws IllegalArgumentException, which propagates out of bindFields.
                            Parcelable::class.java.isAssignableFrom(field.type) -> {
                                bundle.getParcelable<Parcelable>(key)
                            }
                            Serializable::class.java.isAssignableFrom(field.type)->{
                                throw IllegalArgumentException("Don't pass Serializable type in Bundle! Must use Parcelable")
                            }
                            else -> null
                        }
                    }
                }

                // A null result leaves the field unchanged. This happens for an unmatched type or
                // a missing parcelable value.
                if (result != null) {
                    "set value=$result".log(TAG)
                    var isAccessible = field.isAccessible
                    if (!isAccessible) {
                        field.isAccessible = true
                    }
                    field[target] = result
                    if (!isAccessible) {
                        field.isAccessible = false
                    }
                }
            } else {
                // A missing key only logs an error, and the field keeps its current value.
                Log.e(TAG, "bundle not contains this key=$key")
            }
        } finally {

        }
    }
}
