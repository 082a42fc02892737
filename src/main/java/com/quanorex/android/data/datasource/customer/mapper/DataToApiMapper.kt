/*
 * Converts data-layer order status and flight type values into API model constants through
 * stateless toApi extension functions. Most order statuses keep their name on both sides. A few
 * API constants are spelled differently, so the pairing is kept branch by branch rather than by
 * matching names.
 */
package com.quanorex.android.data.datasource.customer.mapper

import com.quanorex.android.data.datasource.customer.model.FlightTypeApiModel
import com.quanorex.android.data.datasource.customer.model.FlightTypeDataModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusApiModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusDataModel

/**
 * The when has no else branch, so a new data constant breaks compilation until it is mapped here.
 * A lookup by constant name would miss the four branches whose API spelling differs.
 */
internal fun OrderStatusDataModel.toApi(): OrderStatusApiModel =
    when (this) {
        OrderStatusDataModel.BEFORE_CREATED -> OrderStatusApiModel.BEFORE_CREATED
        OrderStatusDataModel.CREATED -> OrderStatusApiModel.CREATED
        OrderStatusDataModel.CANCELLED -> OrderStatusApiModel.CANCELLED
        OrderStatusDataModel.ISSUED -> OrderStatusApiModel.ISSUED
        OrderStatusDataModel.ISSUED_WITH_WARNINGS -> OrderStatusApiModel.ISSUED_WITH_WARNINGS
        OrderStatusDataModel.ISSUE_FAILED -> OrderStatusApiModel.ISSUE_FAILED
        OrderStatusDataModel.PAID -> OrderStatusApiModel.PAID
        OrderStatusDataModel.ON_HOLD -> OrderStatusApiModel.ON_HOLD
        OrderStatusDataModel.UNPAID -> OrderStatusApiModel.UNPAID
        OrderStatusDataModel.PNR_NOT_FINISHED -> OrderStatusApiModel.PNR_NOT_FINISHED
        // The API constant is CREATED_ONHOLD, without the underscore between ON and HOLD.
        OrderStatusDataModel.CREATED_ON_HOLD -> OrderStatusApiModel.CREATED_ONHOLD
        OrderStatusDataModel.ERROR_CARD_REJECT -> OrderStatusApiModel.ERROR_CARD_REJECT
        OrderStatusDataModel.ERROR_CARD_DENIED -> OrderStatusApiModel.ERROR_CARD_DENIED
        // The API constant uses the spelling ACCREDITACION, which differs from the data constant.
        OrderStatusDataModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE -> OrderStatusApiModel.ERROR_RESIDENCE_ACCREDITACION_INCOMPLETE
        OrderStatusDataModel.ERROR_PCC -> OrderStatusApiModel.ERROR_PCC
        OrderStatusDataModel.ERROR_HBFF_CARD_DENIED -> OrderStatusApiModel.ERROR_HBFF_CARD_DENIED
        OrderStatusDataModel.ON_HOLD_CONFIRMABLE -> OrderStatusApiModel.ON_HOLD_CONFIRMABLE
        // The API constant is FRAUD_ONHOLD, joined as in CREATED_ONHOLD.
        OrderStatusDataModel.FRAUD_ON_HOLD -> OrderStatusApiModel.FRAUD_ONHOLD
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING -> OrderStatusApiModel.ACCEPT_CHANGES_PENDING
        OrderStatusDataModel.UNCONFIRMED_CHANGES -> OrderStatusApiModel.UNCONFIRMED_CHANGES
        // The API constant is CANCELATION_CHANGES, spelled with a single L.
        OrderStatusDataModel.CANCELLATION_CHANGES -> OrderStatusApiModel.CANCELATION_CHANGES
        OrderStatusDataModel.WAITLIST_CONFIRMED_CHANGES -> OrderStatusApiModel.WAITLIST_CONFIRMED_CHANGES
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING_TK -> OrderStatusApiModel.ACCEPT_CHANGES_PENDING_TK
        OrderStatusDataModel.ACCEPT_CHANGES_PENDING_MIXED -> OrderStatusApiModel.ACCEPT_CHANGES_PENDING_MIXED
        OrderStatusDataModel.UNCONFIRMED_CHANGES_MIXED -> OrderStatusApiModel.UNCONFIRMED_CHANGES_MIXED
        OrderStatusDataModel.DISRUPTION_CHANGES_MIXED -> OrderStatusApiModel.DISRUPTION_CHANGES_MIXED
        OrderStatusDataModel.DELETED -> OrderStatusApiModel.DELETED
        OrderStatusDataModel.UNKNOWN -> OrderStatusApiModel.UNKNOWN
    }

/**
 * The names match on both sides. Branch order differs from the domain converter, but order has no
 * effect in a when over distinct constants.
 */
internal fun FlightTypeDataModel.toApi(): FlightTypeApiModel =
    when (this) {
        FlightTypeDataModel.REGULAR -> FlightTypeApiModel.REGULAR
        FlightTypeDataModel.SHUTTLE -> FlightTypeApiModel.SHUTTLE
        FlightTypeDataModel.UNKNOWN -> FlightTypeApiModel.UNKNOWN
    }
