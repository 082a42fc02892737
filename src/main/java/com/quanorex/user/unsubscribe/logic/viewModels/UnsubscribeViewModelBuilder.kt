/*
 * Turns the presenter's unsubscribe state into the screen's view model by pairing localized labels
 * with each reason's state flag taken from that state. The presenter state is only read, so each
 * call yields a fresh model.
 */
package com.quanorex.user.unsubscribe.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.RadioButtonWithNavigateViewModel
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.unsubscribe.logic.UnsubscribePresenterState
import javax.inject.Inject

class UnsubscribeViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userStorageService: UserStorageService
) {

    fun build(presenterState: UnsubscribePresenterState): UnsubscribeViewModel {
        // The "others" and "useless" items get an empty second text, matching the activity, which
        // registers no navigate action for them; a null texto becomes an empty string.
        return UnsubscribeViewModel(
            RadioButtonWithNavigateViewModel(
                localizationUtils.get(R.string.label_get_many_notifications),
                localizationUtils.get(R.string.label_manage_notifications),
                presenterState.notification
            ),
            RadioButtonWithNavigateViewModel(
                localizationUtils.get(R.string.label_changed_my_email_address).replace("\n", " "),
                localizationUtils.get(R.string.title_contact_data),
                presenterState.email
            ),
            RadioButtonWithNavigateViewModel(
                localizationUtils.get(R.string.label_other_reasons),
                "",
                presenterState.others
            ),
            RadioButtonWithNavigateViewModel(
                localizationUtils.get(R.string.label_useless_description),
                "",
                presenterState.useless
            ),
            presenterState.texto.orEmpty()
        )

    }
}
