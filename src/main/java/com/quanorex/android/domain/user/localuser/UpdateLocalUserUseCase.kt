/*
 * Updates the locally stored user's family-account flags, with the branch chosen by which Input
 * object is passed. For checking invitations, it asks the family account repository whether
 * invitations exist, writes that boolean into the user repository and returns it inside Output.
 * For accepting, it only marks the local user as belonging to a family account and returns
 * Output.Empty. A failed invitation query returns the common Unknown error and leaves the local
 * user unchanged.
 */
package com.quanorex.android.domain.user.localuser

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import javax.inject.Inject

class UpdateLocalUserUseCase @Inject constructor(
    private val repository: UserRepository,
    private val familyAccountRepository: FamilyAccountRepository,
) : UseCase<UpdateLocalUserUseCase.Input, UpdateLocalUserUseCase.Output>() {

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return when (input) {

            is Input.FamilyAccountCheckInvitations -> {
                val hasInvitationsResult = familyAccountRepository.hasInvitationsToFamilyAccount()
                // The cause of the failure is not passed on, so callers only see the common
                // Unknown error here.
                if (hasInvitationsResult.isFailure) {
                    return eitherFailure(IberiaCommonError.CommonError.Unknown)
                } else {
                    // getOrThrow cannot throw here because the failure case has already returned
                    // above.
                    val hasInvitations = hasInvitationsResult.getOrThrow()
                    repository.updateLocalUserHasInvitationFamilyAccount(hasInvitations)
                    eitherSuccess(Output.FamilyAccountInvitations(hasInvitations))
                }
            }

            is Input.FamilyAccountAcceptInvitation -> {
                // No remote call is made for accepting; only the local record changes, so this
                // branch returns success unless the repository call throws.
                repository.updateLocalUserBelongsFamilyAccountAfterAccepting()
                eitherSuccess(Output.Empty)
            }
        }
    }

    /**
     * Because Input is sealed and its cases are objects, the when in buildUseCase covers every
     * case without an else branch.
     */
    sealed class Input {
        data object FamilyAccountCheckInvitations : Input()
        data object FamilyAccountAcceptInvitation : Input()
    }

    sealed class Output {
        data object Empty : Output()
        data class FamilyAccountInvitations(val hasInvitations: Boolean) : Output()
    }
}
