/*
 * String key in MmkvStore; an absent key reads as an empty string through get().
 */
package app.storage

class StringProperty(key: String) : TypedProperty<String>(key) {
    override val storedValue: String
        get() = this.getWithDefault("")

    fun getWithDefault(def: String): String {
        return MmkvStore.readString(key, def)
    }
}
