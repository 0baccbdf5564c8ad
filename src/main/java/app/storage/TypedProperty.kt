package app.storage

abstract class TypedProperty<T>(key: String) : KvProperty<T>(key) {
    /**
     * Every call reads storage through the storedValue getter.
     */
    fun get(): T {
        return this.storedValue
    }

    protected abstract val storedValue: T
    fun set(value: T?) {
        // Passing null deletes the key.
        MmkvStore.put(key, value)
    }
}
