/*
 * Injectable presenter that runs the shared biometric check against UserState instead of check-in
 * state. It adds no behaviour of its own and relies entirely on BiometricCheckPresenter.
 */
package com.quanorex.common.biometric

import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class UserBiometricCheckPresenter @Inject constructor(
    state: UserState,
    callbackSplitter: CallbackSplitter,
    userManager: UserManager,
    checkinManager: CheckinManager
) : BiometricCheckPresenter(
    state,
    callbackSplitter,
    userManager,
    checkinManager
) {
}
