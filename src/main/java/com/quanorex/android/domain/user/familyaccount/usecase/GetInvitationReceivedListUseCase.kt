/*
 * Fetches the received family-account invitations without any input, and maps the repository
 * outcome to an Either holding either the list or an IberiaError.
 */
package com.quanorex.android.domain.user.familyaccount.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import javax.inject.Inject

internal class GetInvitationReceivedListUseCase @Inject constructor(
    private val repository: FamilyAccountRepository
) : UseCase<Unit, List<InvitationReceivedModel>>() {

    override suspend fun buildUseCase(input: Unit): Either<List<InvitationReceivedModel>, IberiaError> {
        // Both branches return from buildUseCase directly, not from fold. An empty list still
        // counts as success. A failure that is not an IberiaError makes the cast throw.
        return repository.getInvitationReceivedList().fold(
            onSuccess = {
                return eitherSuccess(it)
            },
            onFailure = {
                return eitherFailure(it as IberiaError)
            }
        )
    }
}
