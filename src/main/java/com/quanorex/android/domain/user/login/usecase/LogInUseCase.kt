/*
 * Logs the user in and then loads the data that depends on the new session. The name is
 * left-padded with zeros to eight characters and sent with the secret to the auth repository.
 * After a successful login, the padded name and secret are stored. The returned token then goes to
 * the member info use case and, as ffnumber, to the marketing login, and finally the user's
 * bookings are loaded.
 */
package com.quanorex.android.domain.user.login.usecase

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.repository.login.AuthRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.checkin.CallUserBookingsUseCase
import com.quanorex.android.domain.common.useCases.user.LogInMarketingUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.member.usecase.LoadMemberInfoUseCase
import javax.inject.Inject

class LogInUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val logInMarketingUseCase: LogInMarketingUseCase,
    private val loadMemberInfoUseCase: LoadMemberInfoUseCase,
    private val callUserBookingsUseCase: CallUserBookingsUseCase
) : UseCase<UserCredentials, Unit>() {

    override suspend fun buildUseCase(input: UserCredentials): Either<Unit, IberiaError> {
        return try {
            // Call Login
            val userName = input.name.padStart(8, '0')
            // The padding turns "12345" into "00012345" and leaves names of eight or more
            // characters unchanged. If the login fails, getOrThrow throws before anything is
            // stored.
            val token = authRepository.login(userName, input.secret).getOrThrow()
            // Store the credentials
            userRepository.setUserCredentials(userName, input.secret)

            // Call Member Info
            val domainInput = loadMemberInfoUseCase.execute(token)
            // A member info failure stops the flow before the marketing login and bookings, but
            // the credentials saved above stay stored.
            if (domainInput is Either.Failure) {
                return eitherFailure(domainInput.error)
            }

            // Call Login Marketing
            logInMarketingUseCase.execute(CustomerIdentifierRequestModel(ffnumber = token))
            // Load user bookings
            callUserBookingsUseCase.execute(Unit)
            // The results of the marketing login and bookings calls are never checked, so a
            // failure they return as Either does not change this success.
            eitherSuccess(Unit)
        } catch (error: IberiaError) {
            // Only IberiaError is caught here, and any other exception reaches the caller.
            eitherFailure(error)
        }
    }
}
