/*
 * Lists the four commands a loading dialog message can carry.
 */
package com.telvelia.basearch.loading

enum class LoadingAction {
    SHOW_LOADING, SHOW_SUCCESS, SHOW_FAILURE, IMMEDIATELY_DISMISS
}
