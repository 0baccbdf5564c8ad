/*
 * Finds the ViewBinding class that a type names as a generic argument of its superclass, climbing
 * the class chain until one is found, and calls that class's static inflate(LayoutInflater,
 * ViewGroup, boolean) by reflection. Hits are cached under the name of the class whose superclass
 * supplied them, in a HashMap without locking; inflateFor runs both steps for an object.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingFactory {
    private val bindingClassCache = HashMap<String, Class<out ViewBinding>?>(64)
    fun <T : ViewBinding> findBindingClass(clz: Class<*>?): Class<T>? {
        // Object or a missing superclass ends the search with null.
        if (clz == Any::class.java || clz == null) {
            return null
        }

        // 获取绑定类缓存
        val cacheClz = bindingClassCache[clz.name]
        // Only hits are stored, so a class with no binding in its chain is searched again on every
        // call.
        if (cacheClz != null) {
            return cacheClz as Class<T>?
        }

        //查找Binding的实现类
        val genericSuperclass = clz.genericSuperclass
        // For Sub : Base<VB>(), genericSuperclass is Base<VB> and VB is returned; for Sub2 :
        // Sub(), it is the plain class Sub, so the search recurses into Sub and the hit is cached
        // under Sub's name only.
        if (genericSuperclass is ParameterizedType) {
            //查找实现类中的所有泛型类型
            val typeArguments = genericSuperclass.actualTypeArguments
            if (typeArguments != null) {
                val typeIterator: Iterator<*> = typeArguments.iterator()
                while (typeIterator.hasNext()) {
                    val typeArgument = typeIterator.next()
                    // Type variables and nested parameterized types are not Class objects and are
                    // skipped.
                    val argumentClass = typeArgument as? Class<*>
                        ?: continue
                    // The first type argument assignable to ViewBinding wins, even if later ones also are.
                    if (ViewBinding::class.java.isAssignableFrom(argumentClass)) {
                        //存储
                        bindingClassCache[clz.name] =
                            argumentClass as Class<out ViewBinding>
                        //返回
                        return argumentClass as Class<T>?
                    }
                }
            }
        }

        //未找到合适的Binding，向上一层查找
        return findBindingClass(clz.superclass)
    }

    @Throws(IllegalArgumentException::class)
    fun <T : ViewBinding> inflateFor(
        obj: Any,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T {
        val cls = findBindingClass<T>(obj.javaClass)
        if (cls == null) {
            throw IllegalArgumentException("没有找到类" + obj + "的ViewBinding，请检查")
        }
        return inflate(cls, layoutInflater, parent, attachToParent)
    }

    /**
     * 反射调用Binding类的静态inflate方法
     */
    @Throws(IllegalArgumentException::class)
    fun <T : ViewBinding> inflate(
        clz: Class<out ViewBinding>,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T {
        //尝试实例化
        return try {
            // The lookup needs the exact signature, with primitive boolean; a missing method or
            // any exception thrown during invoke surfaces as IllegalArgumentException.
            val inflate = clz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE
            )
            inflate.invoke(null, layoutInflater, parent, attachToParent) as T
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalArgumentException("无法实例化" + clz + "，请注意是否开启了ViewBinding.inflate混淆")
        }
    }
}
