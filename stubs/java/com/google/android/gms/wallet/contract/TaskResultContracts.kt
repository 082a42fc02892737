// Stand-in for Google Pay's activity-result contracts (play-services-wallet, not served by the
// registry): only the members this app calls. A finished task is answered at once from its own
// outcome; nothing here opens a Google Pay sheet.
package com.google.android.gms.wallet.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

class TaskResultContracts private constructor() {

    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun getSynchronousResult(
            context: Context,
            input: Task<PaymentData>
        ): SynchronousResult<ApiTaskResult<PaymentData>>? {
            if (!input.isComplete) return null
            val result = if (input.isSuccessful) {
                ApiTaskResult(input.result, Status.RESULT_SUCCESS)
            } else {
                val e = input.exception
                val status = (e as? ApiException)?.status
                    ?: if (input.isCanceled) Status.RESULT_CANCELED
                    else Status(CommonStatusCodes.INTERNAL_ERROR, e?.message)
                ApiTaskResult<PaymentData>(null, status)
            }
            return SynchronousResult(result)
        }

        /**
         * This stub always throws, so launching with a task that is not yet complete fails
         * (getSynchronousResult returns null only for such a task); in Google Pay this intent
         * opens the payment sheet.
         */
        override fun createIntent(context: Context, input: Task<PaymentData>): Intent =
            throw IllegalStateException("Google Pay is not available: the task must be complete")

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> =
            when (resultCode) {
                Activity.RESULT_OK -> ApiTaskResult(PaymentData.getFromIntent(intent), Status.RESULT_SUCCESS)
                Activity.RESULT_CANCELED -> ApiTaskResult(null, Status.RESULT_CANCELED)
                else -> ApiTaskResult(null, AutoResolveHelper.getStatusFromIntent(intent) ?: Status.RESULT_INTERNAL_ERROR)
            }
    }
}
