/*
 * Builds the blocked-user model from the permanence flag, which only changes the two bottom
 * buttons. A permanent lock gets go-home and new-booking; a temporary one gets retry and go-home,
 * so go-home moves from the second slot to the first.
 */
package com.quanorex.user.blockedUser.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import javax.inject.Inject

class BlockedUserViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
 ) {

    fun build(isLockedPermanently: Boolean): BlockedUserViewModel = BlockedUserViewModel(buildBottomControls(isLockedPermanently))


    private fun buildBottomControls(isLockedPermanently: Boolean): BottomControlsViewModel {
        val btns = if (isLockedPermanently) {
            // The first argument is the field key, and the trailing flags are the same for every
            // button built here.
            val btn1 = FieldViewModel("goToHome", localizationUtils.get(R.string.label_go_to_start) , R.drawable.ic_home_red, true, true, true, false)
            val btn2 = FieldViewModel("flights", localizationUtils.get(R.string.button_new_booking), R.drawable.ic_plane_up_red, true, true, true, false)
            Pair(btn1, btn2)
        } else {
            val btn1 = FieldViewModel("tryAgain", localizationUtils.get(R.string.zenmeto_retry), R.drawable.ic_reload, true, true, true, false)
            val btn2 = FieldViewModel("goToHome", localizationUtils.get(R.string.label_go_to_start), R.drawable.ic_home_red, true, true, true, false)
            Pair(btn1, btn2)
        }

        // No third control is passed.
        return BottomControlsViewModel(btns.first, btns.second, null)
    }
}
