/*
 * Builds the invitations list screen model from presenter state. The result pairs one
 * add-invitation button, passed as the first argument of the bottom controls with the other two
 * null, with the number of invitations.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.invitations.logic.presenterStates.InvitationsPresenterState
import javax.inject.Inject

class InvitationsViewModelBuilder @Inject internal constructor(
        val localizationUtils: LocalizationUtils
) {

    /**
     * The button does not depend on the state; only the count does. It is invitations.size, so an
     * empty list gives 0.
     */
    fun build(presenterState: InvitationsPresenterState) : InvitationsViewModel {

        return InvitationsViewModel(
                BottomControlsViewModel(
                        FieldViewModel(
                                "",
                                localizationUtils.get(R.string.label_invitations_add_invitation),
                                R.drawable.ic_plus_sign,
                                true,
                                true,
                                true,
                                true
                        ),
                        null,
                        null
                ),
                presenterState.invitations.size
        )
    }

}
