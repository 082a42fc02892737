/*
 * Holds the single button shown once an invitation has been sent.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.core.ui.viewModels.FieldViewModel

data class InvitationSentViewModel(val goToPersonalAreaButton: FieldViewModel<Int>)
