/*
 * Holds the data shown in the profile header, including a kids-mode flag.
 */
package com.quanorex.user.mainZero.logic.viewmodel

data class ProfileZeroHeaderViewModel(
    val background: Int,
    val name: String,
    val ibPlusNumber: String,
    val cardLevel: String,
    val isKids: Boolean,
)
