/*
 * Saves newsletter preferences by passing the email and names to the user repository.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.repository.user.UserRepository
import javax.inject.Inject

/**
 * Use case for saving newsletter preferences.
 */
class PutNewsletterUseCase @Inject constructor(private val userRepository: UserRepository) {

    /**
     * Null fields are sent as empty strings, and the repository's Result is returned unchanged
     * rather than wrapped in Either.
     */
    suspend operator fun invoke(
        email: String?,
        name : String?,
        firstSurname: String?,
        secondSurname: String?
    ) : Result<Void> = userRepository.putNewsletter(email.orEmpty(), name.orEmpty(), firstSurname.orEmpty(), secondSurname.orEmpty())
}
