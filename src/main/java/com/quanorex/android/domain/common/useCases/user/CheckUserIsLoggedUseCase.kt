package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.repository.user.UserRepository
import javax.inject.Inject

/**
 * Use case to asses if the user is logged in or not.
 */
class CheckUserIsLoggedUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * Asks the repository on every call; nothing is cached here.
     */
    operator fun invoke(): Boolean {
        return userRepository.isUserLogged()
    }
}
