/*
 * Lists the order states the domain layer tells apart: creation, cancellation, issuing, payment,
 * holds, card and validation errors, pending or mixed changes, deletion, and a final UNKNOWN
 * member.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes each constant by its name, so renaming a constant changes the
 * stored or transmitted form.
 */
@Serializable
enum class OrderStatusDomainModel {
    BEFORE_CREATED,
    CREATED,
    CANCELLED,
    ISSUED,
    ISSUED_WITH_WARNINGS,
    ISSUE_FAILED,
    PAID,
    ON_HOLD,
    UNPAID,
    PNR_NOT_FINISHED,
    CREATED_ON_HOLD,
    ERROR_CARD_REJECT,
    ERROR_CARD_DENIED,
    ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE,
    ERROR_PCC,
    ERROR_HBFF_CARD_DENIED,
    ON_HOLD_CONFIRMABLE,
    FRAUD_ON_HOLD,
    ACCEPT_CHANGES_PENDING,
    UNCONFIRMED_CHANGES,
    CANCELLATION_CHANGES,
    WAITLIST_CONFIRMED_CHANGES,
    ACCEPT_CHANGES_PENDING_TK,
    ACCEPT_CHANGES_PENDING_MIXED,
    UNCONFIRMED_CHANGES_MIXED,
    DISRUPTION_CHANGES_MIXED,
    DELETED,
    UNKNOWN,
}
