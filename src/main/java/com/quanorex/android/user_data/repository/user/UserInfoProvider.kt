/*
 * Converts the stored user DTO to its domain form on every invocation.
 */
package com.quanorex.android.user_data.repository.user

import com.quanorex.android.data.core.user.UserDTO

internal class UserInfoProvider(private val info: UserDTO) {
    suspend operator fun invoke() = info.toDomain()
}
