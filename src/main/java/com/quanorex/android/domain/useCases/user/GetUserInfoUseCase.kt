/*
 * Forwards the user-info request to the repository and returns its Result unchanged, adding no
 * handling of its own.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.domain.repository.user.UserRepository
import javax.inject.Inject

class GetUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Result<User> = userRepository.getUserInfo()
}
