package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.repository.user.UserRepository
import javax.inject.Inject

class PutNewsletterUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * All four fields are nullable; a null email is sent as an empty string, the rest unchanged,
     * with no validation at this level.
     */
    suspend operator fun invoke(
        email: String?,
        name: String?,
        firstSurname: String?,
        secondSurname: String?,
    ): Result<Void?> {
        return userRepository.putNewsletter(email.orEmpty(), name, firstSurname, secondSurname)
    }

}
