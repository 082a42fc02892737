package com.quanorex.android.domain.mmb.viplounges.usecases

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.viplounges.repository.VipLoungesRepository
import javax.inject.Inject

/**
 * Use case that gets the VIP lounges invitations through the repository.
 * If the request fails, the failure is returned as an [IberiaError]. Otherwise, the
 * resulting [VipLoungesModel] is returned.
 */
class GetVipLoungesInvitationUseCase @Inject constructor(
    private val vipLoungesRepository: VipLoungesRepository
) : UseCase<GetVipLoungesInvitationUseCase.Input, VipLoungesModel>() {

    override suspend fun buildUseCase(input: Input): Either<VipLoungesModel, IberiaError> {
        // Any failure must be an IberiaError. For another Throwable, the cast throws
        // ClassCastException, which propagates out of buildUseCase rather than being returned as a
        // failure.
        return vipLoungesRepository
            .getInvitations(input.flowId, input.frequentFlyerNumber)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
    }

    /**
     * frequentFlyerNumber is passed through as given. No format or emptiness check is made here,
     * so the repository receives it unchanged.
     */
    data class Input(
        val flowId: FlowId,
        val frequentFlyerNumber: String
    )
}
