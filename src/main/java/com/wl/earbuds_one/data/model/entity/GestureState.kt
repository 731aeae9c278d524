/*
 * Holds one gesture per earbud for each press pattern as an immutable value, so changes are made
 * with copy.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

/**
 * Every slot defaults to VOLUME_UP, so GestureState() maps all ten alike.
 */
data class GestureState(
    val leftSingle: Gesture = Gesture.VOLUME_UP,
    val leftDouble: Gesture = Gesture.VOLUME_UP,
    val leftTriple: Gesture = Gesture.VOLUME_UP,
    val leftLong: Gesture = Gesture.VOLUME_UP,

    val rightSingle: Gesture = Gesture.VOLUME_UP,
    val rightDouble: Gesture = Gesture.VOLUME_UP,
    val rightTriple: Gesture = Gesture.VOLUME_UP,
    val rightLong: Gesture = Gesture.VOLUME_UP,
    val rightFour: Gesture = Gesture.VOLUME_UP,
    val leftFour: Gesture = Gesture.VOLUME_UP
)
