/*
 * Forwards the user-info request straight to the repository, returning its Result unchanged with
 * no mapping, caching or error conversion.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.repository.user.UserRepository
import javax.inject.Inject

class GetUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Result<User> {
        return userRepository.getUserInfo()
    }

}
