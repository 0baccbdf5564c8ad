package app.storage

class ListProperty<T>(key: String, private val elementClass: Class<T>) :
    TypedProperty<List<T>>(key) {
    override val storedValue: List<T>
        get() = getWithDefault(listOf())

    fun getWithDefault(def: List<T>): List<T> {
        // Missing, non-array or empty values come back as def.
        return MmkvStore.readList(key, elementClass).ifEmpty { def }
    }
}
