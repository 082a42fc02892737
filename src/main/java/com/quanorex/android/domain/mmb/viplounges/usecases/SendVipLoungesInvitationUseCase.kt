package com.quanorex.android.domain.mmb.viplounges.usecases

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesInvitationModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.viplounges.repository.VipLoungesRepository
import javax.inject.Inject

/**
 * Use case that sends a VIP lounges invitation through the repository.
 * If the request fails, the failure is returned as an [IberiaError]. Otherwise, the
 * resulting [VipLoungesModel] is returned.
 */
class SendVipLoungesInvitationUseCase @Inject constructor(
    private val vipLoungesRepository: VipLoungesRepository
) : UseCase<VipLoungesInvitationModel, VipLoungesModel>() {

    /**
     * Sends the invitation.
     * @param input: The invitation to send
     * @return The resulting model on success, or the failure as an [IberiaError].
     */
    override suspend fun buildUseCase(
        input: VipLoungesInvitationModel
    ): Either<VipLoungesModel, IberiaError> {
        // The invitation reaches the repository as is, with no validation here. Failures must be
        // IberiaError instances: for any other Throwable the cast throws ClassCastException, which
        // propagates out of buildUseCase instead of being wrapped in Either.
        return vipLoungesRepository
            .sendInvitations(input)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }
}
