/*
 * Models domain failures as a closed hierarchy under the core error type, grouped into common,
 * auth, members and payment families plus standalone objects. Because each level is sealed, a
 * `when` over any family can be exhaustive. Cases without data are singleton objects; cases with
 * payloads are data classes compared by value.
 */
package com.quanorex.android.domain.entities.error

import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.PaymentItem

/**
 * The supertype has the same simple name as this class, so it must be written fully qualified.
 */
sealed class IberiaError : com.quanorex.android.domain.core.error.IberiaError() {

    sealed class CommonError : IberiaError() {
        data class ServerErrorMessage(val reason: String) : CommonError()
        object Unauthorized : CommonError()
        object SessionExpired : CommonError()
        object UnexpectedServerResponse : CommonError()
        object Maintenance : CommonError()
        /**
         * Distinct from AuthError.Unknown and MembersError.Unknown, so matching needs the
         * qualified name.
         */
        object Unknown : CommonError()
    }

    sealed class AuthError : IberiaError() {
        object InvalidCredential : AuthError()
        object Unknown : AuthError()
    }

    sealed class MembersError : IberiaError() {
        object InvalidCode : MembersError()
        object InvalidFields : MembersError()
        object InvalidUser : MembersError()
        object Unknown : MembersError()
        /**
         * Its sub-errors are ChildError entries, which are themselves MembersError values.
         */
        data class AviosClaim(
            val code: String,
            val businessMessage: String,
            val developerMessage: String,
            val developerLink: String,
            val childError: List<ChildError>
        ): MembersError()
        data class ChildError(
            val code: String,
            val businessMessage: String,
            val developerMessage: String,
            val developerLink: String
        ): MembersError()
    }

    sealed class PaymentError : IberiaError() {
        /**
         * Carries the payment methods still offered, unlike Failure and MaxRetriesExceeded, which
         * hold only an optional reason.
         */
        data class Retry(
            val availablePaymentMethods: AvailablePaymentMethods,
            val reason: String?
        ) : PaymentError()

        data class MaxRetriesExceeded(val reason: String?) : PaymentError()

        data class PartnerFailedRetry(
            val availablePaymentMethods: AvailablePaymentMethods,
            val reason: String?
        ) : PaymentError()

        /**
         * Keeps the order and its payment items alongside the reason.
         */
        data class BrokenComms(
            val reason: String?,
            val order: Order,
            val paymentItems: List<PaymentItem>
        ) : PaymentError()

        data class Failure(val reason: String?) : PaymentError()

        object CardNoSupported : PaymentError()

        data class ResidentValidationFailed(val reason: String?) : PaymentError()

        /**
         * Unlike the other payment errors, reason is non-null here.
         */
        data class NeedsConfirmation(val reason: String) : PaymentError()
    }

    object DownloadBoardingPassError : IberiaError()
    object LocalDataBaseError : IberiaError()
    object WaitingListError : IberiaError()

    object None : IberiaError()
}
