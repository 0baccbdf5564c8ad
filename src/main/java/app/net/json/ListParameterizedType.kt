/*
 * Describes List<elementClass> at run time, with no owner type, so Gson can decode a JSON array
 * into elements of a class passed as a value.
 */
package app.net.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ListParameterizedType(private val elementClass: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(elementClass)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }

}
