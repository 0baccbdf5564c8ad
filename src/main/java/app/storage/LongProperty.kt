/*
 * Long key in MmkvStore; an absent key reads as 0 through get().
 */
package app.storage

class LongProperty(key: String) : TypedProperty<Long>(key) {
    override val storedValue: Long
        get() = this.getWithDefault(0)

    fun getWithDefault(def: Long): Long {
        return MmkvStore.readLong(key, def)
    }
}
