/*
 * Combines the repository's language and country into one UserLocale.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.entities.user.UserLocale
import com.quanorex.android.domain.repository.user.UserRepository
import javax.inject.Inject

class GetUserLocaleUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * Not suspend, so both getters run directly in the caller, language first, then country.
     */
    operator fun invoke(): UserLocale = UserLocale(
        language = userRepository.getLanguage(),
        country = userRepository.getCountry()
    )
}
