/*
 * Holds one spinner option: a private integer type, display text and a mutable selected flag;
 * equals and hashCode compare all three, so flipping selected changes both equality and hash.
 */
package com.telvelia.install.task

class MeasureDataSelectItem(private val type : Int,
                            val content : String,
                            var selected : Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasureDataSelectItem) return false

        if (type != other.type) return false
        if (content != other.content) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + content.hashCode()
        // The flag adds 1 or 0, so two items that differ only in selection usually hash
        // differently.
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MeasureDataSelectItemInfo(type=$type, content=$content, select=$selected)"
    }
}
