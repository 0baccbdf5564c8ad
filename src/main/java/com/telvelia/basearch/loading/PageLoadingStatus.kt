/*
 * The four page load states that each PageLoadingBinder observer switches on.
 */
package com.telvelia.basearch.loading

enum class PageLoadingStatus {
    LOADING,
    SUCCESS,
    FAILURE,
    EMPTY
}
