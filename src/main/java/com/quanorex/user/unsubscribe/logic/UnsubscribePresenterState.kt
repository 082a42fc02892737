/*
 * Mutable selection of one deletion reason plus free text for OTHERS.
 */
package com.quanorex.user.unsubscribe.logic

data class UnsubscribePresenterState(
    var notification: Boolean = false,
    var email: Boolean = false,
    var others: Boolean = false,
    var useless: Boolean = false,
    var texto: String? = ""
)
