/*
 * Holds three composable lambdas, each rendering RefundErrorContent for one fixed error type with
 * empty callbacks, so each screen variant can be shown without wiring real actions.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.error

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundErrorType

// Content for each refund error type, with no-op actions
internal val ibcomErrorLambda: @Composable () -> Unit = {
    RefundErrorContent(RefundErrorType.IBCOM, {}, {}, {})
}

internal val noIbcomErrorLambda: @Composable () -> Unit = {
    RefundErrorContent(RefundErrorType.NO_IBCOM, {}, {}, {})
}

internal val refundErrorLambda: @Composable () -> Unit = {
    RefundErrorContent(RefundErrorType.REFUND_ERROR, {}, {}, {})
}
