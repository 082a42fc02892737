/*
 * Turns an InvitationDetailsPresenterState into an InvitationDetailsViewModel. Most fields come
 * from the invitation status: its raw value, a localized label, an expiry flag, and whether
 * pending actions show. The expiry flag also depends on the expire date and today's date. Name and
 * email become disabled text fields, and the bottom controls carry one resend button. Each build
 * call reads the current date again, so identical state can produce a different expiry flag on a
 * later day.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.presenterStates.InvitationDetailsPresenterState
import javax.inject.Inject
import org.joda.time.LocalDate

class InvitationDetailsViewModelBuilder @Inject internal constructor(
        private val mLocalizationUtils: LocalizationUtils,
        private val mDateUtils: DateUtils
) {

    fun build(presenterState: InvitationDetailsPresenterState): InvitationDetailsViewModel {
        // Arguments are positional and several share a type (String?, Boolean), so reordering
        // compiles silently. Pending actions show only for SENT or RESENT, not PENDING. The resend
        // button's fourth FieldViewModel argument is false only for a CANCELLED status.
        return InvitationDetailsViewModel(presenterState.status?.value,
                getExpiredStatus(presenterState.status?.value, presenterState.expireDate),
                getStatusTextFromInvitationStatus(presenterState.status),
                mDateUtils.getFullDateRegionDependent(presenterState.date),
                getTextViewModel(presenterState.familyName),
                getTextViewModel(presenterState.email),
                presenterState.status == Invitation.Status.RESENT || presenterState.status == Invitation.Status.SENT,
                BottomControlsViewModel(
                        FieldViewModel(
                                "resend",
                                mLocalizationUtils.get(
                                        R.string.label_invitation_details_resend_full_v2
                                ),
                                R.drawable.ic_resend,
                                presenterState.status != Invitation.Status.CANCELLED,
                                true,
                                true,
                                false
                        ),
                        null,
                        null)
        )
    }

    /**
     * Wraps a possibly null value in a disabled text field without an erase icon, built from an
     * empty first argument.
     */
    private fun getTextViewModel(value: String?): TextFieldViewModel {
        return TextFieldViewModelBuilder("").setValue(value).setEnabled(false).setEraseIcon(false).build()
    }

    /**
     * Folds the statuses into four labels. For example, AWARDED shows the accepted label, REJECTED
     * shows the expired label, and a null status falls to the else branch and shows the pending
     * label.
     */
    private fun getStatusTextFromInvitationStatus(invitationStatus: Invitation.Status?): String? {
        return when(invitationStatus) {
            Invitation.Status.ACCEPTED,
            Invitation.Status.ENROLLED,
            Invitation.Status.AWARDED -> {
                mLocalizationUtils.get(R.string.label_invitations_status_accepted)
            }
            Invitation.Status.PENDING,
            Invitation.Status.SENT,
            Invitation.Status.RESENT -> {
                mLocalizationUtils.get(R.string.label_invitations_status_pending)
            }
            Invitation.Status.EXPIRED,
            Invitation.Status.REJECTED -> {
                mLocalizationUtils.get(R.string.label_invitations_status_expired)
            }
            Invitation.Status.CANCELLED -> {
                mLocalizationUtils.get(R.string.label_invitations_status_cancelled)
            }
            else -> mLocalizationUtils.get(R.string.label_invitations_status_pending)
        }
    }

    /**
     * Compares raw status strings, so only SENT's exact value counts. A SENT invitation whose
     * expire date was yesterday gives true; one expiring today gives false because isAfter is
     * strict; RESENT gives false.
     */
    private fun getExpiredStatus(status: String?, date: LocalDate?): Boolean {
        return status == Invitation.Status.SENT.value && date != null && LocalDate.now().isAfter(date)
    }

}
