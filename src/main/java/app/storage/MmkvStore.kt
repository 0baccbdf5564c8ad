/*
 * Wraps the default MMKV instance as a key-value store: put chooses the setter by the value's
 * runtime type and writes other objects and lists as JSON, and readList parses JSON arrays and
 * caches the parsed list in memory. put and remove drop the key's cache entry so the next readList
 * parses again; initialize has to run first, as defaultMMKV needs it.
 */
package app.storage

import android.app.Application
import app.net.json.JsonUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

/**
 * MmkvStore 基于MMKV的键值存储，列表读取带内存缓存
 */
object MmkvStore {
    private val memoryCache = ConcurrentHashMap<String, Any?>()

    private fun openStore(): MMKV {
        return MMKV.defaultMMKV()
    }

    @JvmStatic
    fun initialize(context: Application) {
        MMKV.initialize(context)
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // A null value deletes the key, matching what remove does.
        if (value == null) {
            openStore().remove(key)
        } else {
            if (value is Boolean) {
                openStore().putBoolean(key, value)
            } else if (value is Int) {
                openStore().putInt(key, value)
            } else if (value is Long) {
                openStore().putLong(key, value)
            } else if (value is Float) {
                openStore().putFloat(key, value)
            } else if (value is CharSequence) {
                openStore().putString(key, value.toString())
            } else if (value is Map<*, *>) {
                // Maps throw before anything is written or evicted.
                throw RuntimeException("目前设计暂不支持map")
            } else {
                //对象、列表支持
                openStore().putString(key, JsonUtils.toJson(value))
            }
        }

        //缓存列表：当元素改变时，清空缓存列表
        memoryCache.remove(key)
    }

    @JvmStatic
    fun readInt(key: String, def: Int): Int {
        return openStore().getInt(key, def)
    }

    @JvmStatic
    fun readBoolean(key: String, def: Boolean): Boolean {
        return openStore().getBoolean(key, def)
    }

    @JvmStatic
    fun readLong(key: String, def: Long): Long {
        return openStore().getLong(key, def)
    }

    @JvmStatic
    fun readString(key: String, def: String): String {
        return openStore().getString(key, def) ?: ""
    }

    @JvmStatic
    fun <T> readList(key: String, clz: Class<T>): List<T> {
        //有缓存列表，则直接返回
        val tempCache = memoryCache[key]
        if (tempCache != null) {
            // A copy is returned, so a caller changing its list leaves the cache intact.
            return ArrayList(tempCache as List<T>)
        }

        val result = openStore().getString(key, null)
        // Missing keys and values not starting with '[', such as a JSON object, give an empty
        // list, and nothing is cached for them.
        if (result == null || !result.startsWith("[")) {
            return ArrayList()
        }

        //获得值缓存列表
        val tempList = JsonUtils.fromJsonList(result, clz)
        memoryCache[key] = tempList

        //获取值列表
        return ArrayList(tempList)
    }

    /**
     * 移除关联的键值对
     */
    @JvmStatic
    fun remove(key: String) {
        openStore().remove(key)

        //同时清除缓存列表
        memoryCache.remove(key)
    }
}
