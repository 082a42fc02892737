/*
 * Mutable holder for the disruption contact form's entered email, phone, chosen phone details and
 * form flags.
 */
package com.quanorex.common.forms.disruptionContact.logic

import com.quanorex.android.domain.common.entities.common.Phone

data class DisruptionContactPresenterState(
    var email: String?,
    var phone: String?,
    var phoneDetails: Phone?,
    var useForAll: Boolean = false,
    var dirtyForm: Boolean = false
)
