/*
 * Immutable state for one invitation's details screen: raw and localized status, expiry flag,
 * formatted date, read-only name and email fields, a pending-actions flag and bottom controls.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class InvitationDetailsViewModel(
        val status: String?,
        val expired: Boolean,
        val statusLocaliced: String?,
        val date: String?,
        val familyName: TextFieldViewModel,
        val email: TextFieldViewModel,
        val showPendingActions: Boolean,
        val bottomControls: BottomControlsViewModel)
