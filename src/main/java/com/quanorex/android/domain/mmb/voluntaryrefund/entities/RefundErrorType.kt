/*
 * Lists three refund error kinds, with no data or behaviour attached.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

enum class RefundErrorType{
    REFUND_ERROR,
    IBCOM,
    NO_IBCOM,
}
