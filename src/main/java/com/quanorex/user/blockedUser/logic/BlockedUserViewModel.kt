/*
 * Holds the bottom button pair that the blocked-user screen shows.
 */
package com.quanorex.user.blockedUser.logic

import com.quanorex.common.viewModels.BottomControlsViewModel

data class BlockedUserViewModel (
   val bottomControls: BottomControlsViewModel
)
