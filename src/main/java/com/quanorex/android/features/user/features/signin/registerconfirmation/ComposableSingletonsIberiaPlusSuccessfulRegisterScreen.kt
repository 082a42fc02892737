package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.compose.runtime.Composable

import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo

// Sample content used to preview the successful-register screen.
object ComposableSingletonsIberiaPlusSuccessfulRegisterScreen {
    /**
     * Feeds fixed register info straight into the content composable; isPlus is false with the
     * IberiaZero program, and the callbacks keep clicks inert.
     */
    internal val successfulRegisterPreviewContent: @Composable () -> Unit = {
        IberiaPlusSuccessfulRegisterContent(
            registerInfo = IberiaRegisterInfo(
                accountEmail = "traveller@mail.example",
                iberiaPlusCardNumber = "0000001234567",
                isPlus = false,
                program = IberiaRegisterInfo.Program.IberiaZero
            ),
            onContinueClick = {
            },
            onLinkClick = {
            },
            onAlertClick = {
            }
        )
    }
}
