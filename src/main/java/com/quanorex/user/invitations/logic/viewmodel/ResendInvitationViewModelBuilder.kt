/*
 * Builds the fixed view model for the resend-invitation screen. It makes two buttons, each with a
 * label fetched through LocalizationUtils and a drawable resource, so every call reads the labels
 * again.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import javax.inject.Inject

class ResendInvitationViewModelBuilder @Inject constructor(
        private val mLocalizationUtils: LocalizationUtils,
) {

    /**
     * Both buttons get the same four true flags, so they differ only in their key, label text and
     * icon.
     */
    fun build(): ResendInvitationViewModel = ResendInvitationViewModel(
            resendInvitationButton = FieldViewModel(
                    "RESEND_BUTTON",
                    mLocalizationUtils.get(R.string.label_invitation_details_resend_full_v2),
                    R.drawable.ic_resend,
                    true,
                    true,
                    true,
                    true,
            ),
            goToPersonalAreaButton = FieldViewModel(
                    "GO_TO_PERSONAL_AREA_BUTTON",
                    mLocalizationUtils.get(R.string.label_go_to_my_personal_area_v2),
                    R.drawable.ic_user_not_logged,
                    true,
                    true,
                    true,
                    true,
            ),
    )
}
