/*
 * Boolean key in MmkvStore; an absent key reads as false through get().
 */
package app.storage

class BoolProperty(key: String) : TypedProperty<Boolean>(key) {
    override val storedValue: Boolean
        get() = this.getWithDefault(false)

    fun getWithDefault(def: Boolean): Boolean {
        return MmkvStore.readBoolean(key, def)
    }
}
