package com.telvelia.common.ui.media

interface ItemActionListener {
    /**
     * Has an empty default body, so implementers must override only onRemoved.
     */
    fun onClicked(position: Int) {}
    fun onRemoved(position: Int)
    fun onSelected(position: Int) {}
}
