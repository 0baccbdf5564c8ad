package com.telvelia.common.ui.media

interface ItemActionListener {
    /**
     * Has an empty default body, so implementers must override only onSelected.
     */
    fun onClicked(remaining: Int) {}
    fun onSelected(position: Int)
    fun onRemoved(position: Int) {}
}
