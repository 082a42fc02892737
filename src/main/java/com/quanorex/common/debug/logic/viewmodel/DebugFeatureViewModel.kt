/*
 * Holds one debug toggle's id, label and on/off state, empty and off by default.
 */
package com.quanorex.common.debug.logic.viewmodel

data class DebugFeatureViewModel(
    var id: String="",
    var text: String="",
    var enabled: Boolean = false
)
