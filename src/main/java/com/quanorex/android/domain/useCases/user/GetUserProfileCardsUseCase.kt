/*
 * Forwards the request for the user's saved profile cards to the repository, returning its Result
 * unchanged.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.repository.user.UserRepository
import javax.inject.Inject

class GetUserProfileCardsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<List<ProfileCreditCard>> = userRepository.getProfileCards()

}
