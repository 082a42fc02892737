/*
 * Builds the post-send screen model: one button with a fixed id, a localized label and a user
 * icon. It takes no input, so every call produces the same content apart from what the
 * localization lookup returns.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import javax.inject.Inject

class InvitationSentViewModelBuilder @Inject internal constructor(
        private val mLocalizationUtils: LocalizationUtils
) {
    fun build(): InvitationSentViewModel {
        return InvitationSentViewModel(
                FieldViewModel(
                        "GO_TO_PERSONAL_AREA_BUTTON",
                        mLocalizationUtils.get(R.string.button_bioenrol_status),
                        R.drawable.ic_user_not_logged,
                        true,
                        true,
                        true,
                        true
                )
        )
    }
}
