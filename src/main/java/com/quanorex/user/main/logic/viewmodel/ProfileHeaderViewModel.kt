/*
 * Holds immutable profile header data: a background Int, display strings and a kids flag.
 */
package com.quanorex.user.main.logic.viewmodel

data class ProfileHeaderViewModel(
    val background: Int,
    val name: String,
    val ibPlusNumber: String,
    val cardLevel: String,
    val isKids: Boolean
)
