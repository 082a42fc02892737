/*
 * Builds a preview of the success screen content from fixed sample registration data and empty
 * callbacks.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.compose.runtime.Composable

import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo

// Sample content used to preview the successful-register screen.
object ComposableSingletonsIberiaPlusSuccessfulRegisterScreen {
    /**
     * The sample user has isLoginOk false and the IberiaZero program, so the preview renders that
     * combination of states.
     */
    internal val successfulRegisterPreviewContent: @Composable () -> Unit = {
        IberiaPlusSuccessfulRegisterContent(
            info = IberiaRegisterInfo(
                email = "traveller@mail.example",
                identifier = "0000001234567",
                isLoginOk = false,
                program = IberiaRegisterInfo.Program.IberiaZero
            ),
            goToLoginOrProfile = {
            },
            goToFlightSearch = {
            },
            onJoinIberiaPlusClick = {
            }
        )
    }
}
