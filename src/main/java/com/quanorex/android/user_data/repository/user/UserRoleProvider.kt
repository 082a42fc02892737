/*
 * Builds a role object from the stored role string when invoked.
 */
package com.quanorex.android.user_data.repository.user

import com.quanorex.android.domain.common.entities.user.UserRole

internal class UserRoleProvider(private val role: String) {
    /**
     * Both flags need an exact, case-sensitive match; any other string leaves them false.
     */
    suspend operator fun invoke() = UserRole(
        iberiaRole = role,
        isIBPlus = role == "ROLE_IBERIA_PLUS",
        isIBZero = role == "ROLE_IBERIA_ZERO"
    )
}
