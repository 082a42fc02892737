/*
 * Defines the app's shared error types as a sealed hierarchy under IberiaError, grouped by area:
 * common, voucher OTP, auth, members, ancillaries, security, check-in and VIP lounges. Because
 * every group is sealed, a when over IberiaCommonError or over one group can be exhaustive without
 * an else branch, so adding a subtype makes such when expressions fail to compile until they
 * handle it. Data objects carry nothing, while data classes carry the server code, reason or
 * domain model the handler needs. Only ServerErrorMessage has behaviour, which classifies its
 * server codes.
 */
package com.quanorex.android.domain.common.entities.error

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.core.error.ErrorModel
import com.quanorex.android.domain.core.error.IberiaError

sealed class IberiaCommonError : IberiaError() {

    sealed class CommonError : IberiaCommonError() {
        data object Unknown : CommonError()
        data object UnexpectedServerResponse : CommonError()
        data object SessionExpired : CommonError()
        data object Unauthorized : CommonError()

        data object Maintenance : CommonError()

        data class BoardingPassFormatUnavailable(
            val code: String? = null,
            val reason: String,
            val inputPdf: GetBoardingPassPrintedDocumentUseCase.Input
        ) : CommonError()

        /**
         * Although declared inside CommonError, this class and SecurityOtpError extend
         * CheckinError, so a when over CommonError never matches them; they are matched as
         * CheckinError cases while being referenced as CommonError.SecurityOtpRequired.
         */
        data class SecurityOtpRequired(
            val id: String,
            val msg: String?,
            val otpData: OtpData
        ) : CheckinError() {
            data class OtpData(val sessionCode: String, val email: String)
        }

        data class SecurityOtpError(
            val msg: String?
        ) : CheckinError()

        /**
         * The errors list may be null or empty, and in both cases isTimatic returns false.
         */
        data class ServerErrorMessage(
            val code: String? = null,
            val reason: String,
            val errors: List<ErrorModel>? = emptyList()
        ) : CommonError() {
            /**
             * Compares the whole code for equality with FORMAT_NOT_AVAILABLE, so a null code or a
             * code that only contains it returns false.
             */
            fun isFormatNotAvailable(): Boolean {
                return code == FORMAT_NOT_AVAILABLE
            }

            // Timatic errors are reported with a "TM_" or "PSPT_" code in any of the child errors
            fun isTimatic(): Boolean {
                // Uses contains rather than a prefix test, so a child code such as "X_TM_1" also
                // matches; a child whose code is null counts as no match.
                return errors?.any {
                    it.code?.contains(TM_ERROR) == true || it.code?.contains(PSPT_ERROR) == true
                } ?: false
            }

            companion object {
                private const val FORMAT_NOT_AVAILABLE = "PAC_BPM_9004"
                private const val TM_ERROR = "TM_"
                private const val PSPT_ERROR = "PSPT_"
            }
        }
    }

    /**
     * Of these cases, only AlreadyApplied and NotFound carry a nullable server reason; the rest
     * carry no data.
     */
    sealed class VoucherOtpError : IberiaCommonError() {
        data class AlreadyApplied(
            val reason: String?
        ) : VoucherOtpError()

        data object CantValidate : VoucherOtpError()
        data object ExpiredCode : VoucherOtpError()
        data object ExpiredTime : VoucherOtpError()
        data object InvalidCode : VoucherOtpError()

        data class NotFound(
            val reason: String?
        ) : VoucherOtpError()

        data object ServerError : VoucherOtpError()
    }

    data object DownloadBoardingPassError : IberiaCommonError()
    data object FileError : IberiaCommonError()
    data object WaitingListError : IberiaCommonError()

    /**
     * Unknown and Unauthorized here are distinct types from CommonError.Unknown and
     * CommonError.Unauthorized, so a match must name the right group.
     */
    sealed class AuthError : IberiaCommonError() {
        data object InvalidCredential : AuthError()

        data class UserBlocked(
            val type: LockedType
        ) : AuthError()

        data object UserDuplicated : AuthError()
        data object ExpiredPassword : AuthError()

        data class Unknown(
            val reason: String?
        ) : AuthError()

        data object Unauthorized : AuthError()
    }

    enum class LockedType {
        BT,
        BP
    }

    sealed class MembersError : IberiaCommonError() {
        data object Unknown : MembersError()
        data object InvalidUser : MembersError()
        data object InvalidCode : MembersError()
        data object InvalidFields : MembersError()
        data class ChildError(
            val code: String,
            val businessMessage: String,
            val developerMessage: String,
            val developerLink: String,
        ) : MembersError()
        /**
         * Its child errors are ChildError values, which are themselves MembersError subtypes, so a
         * when over MembersError also has to handle ChildError at the top level.
         */
        data class AviosClaim(
            val code: String,
            val businessMessage: String,
            val developerMessage: String,
            val developerLink: String,
            val childError: List<ChildError>
        ) : MembersError()
    }

    sealed class AncillaryError : IberiaCommonError() {
        data object Unknown : AncillaryError()
        data class NotAvailable(val ancillariesWithSummaryModel: AncillariesWithSummaryModel) : AncillaryError()
    }

    sealed class SecurityError : IberiaCommonError() {
        data object TimaticError : SecurityError()
    }

    sealed class CheckinError : IberiaCommonError() {
        data class DuplicatedSurname(val checkinId: CheckinId) : CheckinError()
    }

    sealed class VipLoungesError : IberiaCommonError() {
        data object BadConditions : VipLoungesError()
    }
}
