/*
 * Shorthands for kotlin.lazy with a fixed thread-safety mode; lazyPublication backs the
 * ViewModelProvider and ViewModelStore properties, and lazyUnsafe backs the FragmentSwitcher.
 */
package com.jalnedor.app.arc.utils.ext

/**
 * 扩展出来 [LazyThreadSafetyMode.PUBLICATION]
 *
 * 使用这个可以允许线程可以并发处理，一个线程完成值初始化，其他线程就将使用这个初始化的值
 * 注意：这个在多线程情况下，会被调用到多次，但是返回的初始化值是同一份
 */
fun <T> lazyPublication(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

/**
 * 使用这个懒加载，属性的访问并不是线程安全的。如果属性从多个线程，它就无法正常工作
 * 如果你确定属性始终只会从一个线程初始化和访问，请使用这种方式以获得最大的性能
 */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

fun String.log(tag: String) {
}
