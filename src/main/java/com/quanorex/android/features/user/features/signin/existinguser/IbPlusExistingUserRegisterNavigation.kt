/*
 * Declares the screens the existing-user sign-in flow can move to: profile, forgotten password or
 * back.
 */
package com.quanorex.android.features.user.features.signin.existinguser

sealed interface IbPlusExistingUserRegisterNavigation {
    object NavigateToProfile : IbPlusExistingUserRegisterNavigation
    object NavigateForgetPassword : IbPlusExistingUserRegisterNavigation
    object NavigateBack : IbPlusExistingUserRegisterNavigation
}
