/*
 * Lists the destinations the register flow can request. Because the interface is sealed, a when
 * over these cases can be exhaustive without an else branch.
 */
package com.quanorex.android.features.user.features.signin.register

import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo

sealed interface IberiaPlusRegisterNavigation {
    data class NavigateToInvalidUser(val identifier: String) : IberiaPlusRegisterNavigation
    data class NavigateToValidUser(val registerInfo: IberiaRegisterInfo) : IberiaPlusRegisterNavigation
    data object NavigateBack : IberiaPlusRegisterNavigation
}
