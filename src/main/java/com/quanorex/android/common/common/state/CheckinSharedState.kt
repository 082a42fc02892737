/*
 * Holds checkin data shared across the app in one replaceable instance; resetState swaps in a
 * fresh object, so references fetched earlier keep the old data.
 */
package com.quanorex.android.common.common.state

import com.quanorex.android.domain.payment.entities.PayAndIssueItem

class CheckinSharedState private constructor() {
    var payedItems: List<PayAndIssueItem>? = null

    companion object {
        private var current = CheckinSharedState()

        fun getInstance(): CheckinSharedState = current

        fun resetState() {
            current = CheckinSharedState()
        }
    }
}
