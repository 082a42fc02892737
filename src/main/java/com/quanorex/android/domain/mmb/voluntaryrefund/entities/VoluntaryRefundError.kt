/*
 * Sealed voluntary refund errors extending IberiaError, with AcceptedError as a stateless
 * singleton case.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

import com.quanorex.android.domain.core.error.IberiaError

sealed class VoluntaryRefundError : IberiaError() {
    data object AcceptedError : VoluntaryRefundError()
}
