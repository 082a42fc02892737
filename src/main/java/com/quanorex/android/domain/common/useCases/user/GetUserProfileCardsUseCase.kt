/*
 * Returns the user's saved profile cards by passing the repository's Result straight through, so
 * failures stay as Result exceptions rather than Either errors.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.repository.user.UserRepository
import javax.inject.Inject

class GetUserProfileCardsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Result<List<ProfileCreditCard>> {
        return userRepository.getProfileCards()
    }
}
