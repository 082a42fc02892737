/*
 * Special need order item for one passenger and slice, with its texts, status and serviceCode
 * alongside the OrderItem fields; here orderItemId is not nullable.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.common.net.entities.Status

class SpecialNeedOrderItem(
    val description: String,
    val name: String,
    val passengerId: String,
    val sliceId: String,
    val text: String,
    val status: Status,
    val serviceCode: String,
    price: PriceDTO?,
    orderItemId: String,
    type: String
) :
    OrderItem(price, orderItemId, type) {

    /**
     * Listed codes, with UNKNOWN as an extra entry.
     */
    enum class SPECIAL_NEED_CODE {
        BLND,
        DEAF,
        WCHR,
        WCHS,
        WCHC,
        SVAN,
        DPNA,
        UNKNOWN
    }
}
