/*
 * Converts domain order status and flight type back to their data-layer constants, the inverse of
 * the enum converters in the domain mapper. Both sides use identical names, so a value taken to
 * domain and back returns the same constant. Calling toData and then toApi reaches the API
 * constant, including the differently spelled ones.
 */
package com.quanorex.android.data.datasource.customer.mapper

import com.quanorex.android.data.datasource.customer.model.FlightTypeDataModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusDataModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.common.entities.home.OrderStatusDomainModel

/**
 * The when has no else branch, so adding a constant to OrderStatusDomainModel stops compilation
 * until a branch is added here. This keeps the domain and data status sets aligned.
 */
internal fun OrderStatusDomainModel.toData(): OrderStatusDataModel =
    when (this) {
        OrderStatusDomainModel.BEFORE_CREATED -> OrderStatusDataModel.BEFORE_CREATED
        OrderStatusDomainModel.CREATED -> OrderStatusDataModel.CREATED
        OrderStatusDomainModel.CANCELLED -> OrderStatusDataModel.CANCELLED
        OrderStatusDomainModel.ISSUED -> OrderStatusDataModel.ISSUED
        OrderStatusDomainModel.ISSUED_WITH_WARNINGS -> OrderStatusDataModel.ISSUED_WITH_WARNINGS
        OrderStatusDomainModel.ISSUE_FAILED -> OrderStatusDataModel.ISSUE_FAILED
        OrderStatusDomainModel.PAID -> OrderStatusDataModel.PAID
        OrderStatusDomainModel.ON_HOLD -> OrderStatusDataModel.ON_HOLD
        OrderStatusDomainModel.UNPAID -> OrderStatusDataModel.UNPAID
        OrderStatusDomainModel.PNR_NOT_FINISHED -> OrderStatusDataModel.PNR_NOT_FINISHED
        // The data side keeps the underscored CREATED_ON_HOLD; only toApi changes the spelling.
        OrderStatusDomainModel.CREATED_ON_HOLD -> OrderStatusDataModel.CREATED_ON_HOLD
        OrderStatusDomainModel.ERROR_CARD_REJECT -> OrderStatusDataModel.ERROR_CARD_REJECT
        OrderStatusDomainModel.ERROR_CARD_DENIED -> OrderStatusDataModel.ERROR_CARD_DENIED
        OrderStatusDomainModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE -> OrderStatusDataModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE
        OrderStatusDomainModel.ERROR_PCC -> OrderStatusDataModel.ERROR_PCC
        OrderStatusDomainModel.ERROR_HBFF_CARD_DENIED -> OrderStatusDataModel.ERROR_HBFF_CARD_DENIED
        OrderStatusDomainModel.ON_HOLD_CONFIRMABLE -> OrderStatusDataModel.ON_HOLD_CONFIRMABLE
        OrderStatusDomainModel.FRAUD_ON_HOLD -> OrderStatusDataModel.FRAUD_ON_HOLD
        OrderStatusDomainModel.ACCEPT_CHANGES_PENDING -> OrderStatusDataModel.ACCEPT_CHANGES_PENDING
        OrderStatusDomainModel.UNCONFIRMED_CHANGES -> OrderStatusDataModel.UNCONFIRMED_CHANGES
        OrderStatusDomainModel.CANCELLATION_CHANGES -> OrderStatusDataModel.CANCELLATION_CHANGES
        OrderStatusDomainModel.WAITLIST_CONFIRMED_CHANGES -> OrderStatusDataModel.WAITLIST_CONFIRMED_CHANGES
        OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_TK -> OrderStatusDataModel.ACCEPT_CHANGES_PENDING_TK
        OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_MIXED -> OrderStatusDataModel.ACCEPT_CHANGES_PENDING_MIXED
        OrderStatusDomainModel.UNCONFIRMED_CHANGES_MIXED -> OrderStatusDataModel.UNCONFIRMED_CHANGES_MIXED
        OrderStatusDomainModel.DISRUPTION_CHANGES_MIXED -> OrderStatusDataModel.DISRUPTION_CHANGES_MIXED
        OrderStatusDomainModel.DELETED -> OrderStatusDataModel.DELETED
        // UNKNOWN is mapped like any other constant, with no fallback.
        OrderStatusDomainModel.UNKNOWN -> OrderStatusDataModel.UNKNOWN
    }

internal fun FlightTypeDomainModel.toData(): FlightTypeDataModel =
    when (this) {
        FlightTypeDomainModel.REGULAR -> FlightTypeDataModel.REGULAR
        FlightTypeDomainModel.SHUTTLE -> FlightTypeDataModel.SHUTTLE
        FlightTypeDomainModel.UNKNOWN -> FlightTypeDataModel.UNKNOWN
    }
