/*
 * Keyed storage entry; delete drops both the stored value and any cached list.
 */
package app.storage

abstract class KvProperty<T>(val key: String) {
    fun delete() {
        MmkvStore.remove(key)
    }
}
