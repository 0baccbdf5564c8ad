/*
 * Int key in MmkvStore; an absent key reads as 0 through get().
 */
package app.storage

class IntProperty(key: String) : TypedProperty<Int>(key) {
    override val storedValue: Int
        get() = this.getWithDefault(0)

    fun getWithDefault(def: Int): Int {
        return MmkvStore.readInt(key, def)
    }
}
