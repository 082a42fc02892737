/*
 * Holds the editable need toggles and three wheelchair option flags, which the presenter keeps to
 * at most one set.
 */
package com.quanorex.user.special_needs.logic

data class SpecialNeedsPresenterState(
    var blindActive: Boolean,
    var impairActive: Boolean,
    var dogActive: Boolean,
    var chairActive: Boolean,
    var chairOption1Active: Boolean,
    var chairOption2Active: Boolean,
    var chairOption3Active: Boolean
)
