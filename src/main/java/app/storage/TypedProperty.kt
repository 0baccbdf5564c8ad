package app.storage

abstract class TypedProperty<T>(key: String) : KvProperty<T>(key) {
    /**
     * Every call reads storage through the defaultValue getter.
     */
    fun get(): T {
        return this.defaultValue
    }

    protected abstract val defaultValue: T
    fun set(value: T?) {
        // Passing null deletes the key.
        MmkvStore.put(key, value)
    }
}
