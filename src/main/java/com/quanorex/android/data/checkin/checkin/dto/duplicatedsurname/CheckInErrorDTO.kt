/*
 * Pairs a non-null check-in id with an optional list of errors.
 */
package com.quanorex.android.data.checkin.checkin.dto.duplicatedsurname

import com.quanorex.android.data.core.dto.shared.error.ErrorDTO

data class CheckInErrorDTO(
    val checkinId: String,
    val errors: List<ErrorDTO>?
)
