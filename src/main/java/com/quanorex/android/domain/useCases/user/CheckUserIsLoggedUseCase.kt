/*
 * Wraps the repository's logged-in check in a plain synchronous callable that returns its Boolean
 * directly.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.repository.user.UserRepository
import javax.inject.Inject

class CheckUserIsLoggedUseCase @Inject constructor(private val userRepository: UserRepository) {

    operator fun invoke(): Boolean = userRepository.isUserLogged()
}
