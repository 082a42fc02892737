package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

/**
 * Loads the family account for the given frequent flyer.
 */
class GetFamilyAccountListUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<GetFamilyAccountListUseCase.Input, FamilyAccountModel>() {

    data class Input(val frequentFlyer: String)

    override suspend fun buildUseCase(input: Input): Either<FamilyAccountModel, IberiaError> {
        return coroutineScope {
            // A members size of 2 or more is kept as is, while 1 or 0 gets the received
            // invitations. If loading invitations fails, they stay empty and the call still
            // succeeds.
            repository.getFamilyAccountList(input.frequentFlyer).fold(
                onSuccess = {
                    // Without other members, the received invitations are loaded instead
                    val familyMembers = if (it.members.size > 1) it else it.copy(invitationReceived = repository.getInvitationReceivedList().getOrNull() ?: listOf())
                    return@coroutineScope eitherSuccess(familyMembers)
                },
                onFailure = {
                    return@coroutineScope eitherFailure(it as IberiaError)
                }
            )
        }
    }
}
