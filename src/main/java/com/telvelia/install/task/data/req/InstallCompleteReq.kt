/*
 * Carries an order number, a list of image strings and several string and integer fields together
 * in one data class.
 */
package com.telvelia.install.task.data.req

/**
 * Each property is read-only, but imageList keeps whatever mutable list the caller passed, so
 * later changes to that list show through here.
 */
data class InstallCompleteReq(
    val orderNo: String,
    val imageList: MutableList<String>,
    val packageAppearance: String,
    val removeOldDoor: Int,
    val installEffect: String,
    val foamingAgent: Int,
    val installSystem: String,
    val appLinkEnterSystem: String,
    val appBindVisualSystem: Int,

    val rearPanelHandle: String,
    val lockKnob: String,
    val openDoorWay: String,
    val visualSystemScreen: String,
    val cleanScene: Int,
)
