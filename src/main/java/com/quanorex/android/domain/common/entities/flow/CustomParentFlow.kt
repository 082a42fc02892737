/*
 * A closed choice between check-in and MMB parent flows, each holding its current sub-flow state
 * and optional loaded data.
 */
package com.quanorex.android.domain.common.entities.flow

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel

sealed interface CustomParentFlow {
    /**
     * The check-in info defaults to null, so it may be absent.
     */
    data class CheckIn(
        val internalFlow: CurrentCheckInFlow,
        val checkInInfoModel: CheckInInfoModel? = null
    ) : CustomParentFlow

    /**
     * The imported order defaults to null.
     */
    data class MMB(
        val internalFlow: CurrentMMBFlow,
        val importOrderModel: ImportOrderModel? = null
    ) : CustomParentFlow
}
