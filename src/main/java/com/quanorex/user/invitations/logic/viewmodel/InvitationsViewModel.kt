/*
 * Bottom controls plus the number of invitations listed.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel

data class InvitationsViewModel(val bottomControl: BottomControlsViewModel,
                                val invitationsCount: Int
)
