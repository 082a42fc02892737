package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.repository.user.UserRepository
import javax.inject.Inject

class PutNewsletterUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * All four fields are nullable and are forwarded unchanged, with no validation at this level.
     */
    suspend operator fun invoke(
        email: String?,
        name: String?,
        firstSurname: String?,
        secondSurname: String?,
    ): Result<Void> {
        return userRepository.putNewsletter(email, name, firstSurname, secondSurname)
    }

}
