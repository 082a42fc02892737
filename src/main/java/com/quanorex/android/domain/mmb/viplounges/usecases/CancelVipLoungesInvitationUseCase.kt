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
 * Use case that cancels a VIP lounges invitation through the repository.
 * If the request fails, the failure is returned as an [IberiaError]. Otherwise, the
 * resulting [VipLoungesModel] is returned.
 */
class CancelVipLoungesInvitationUseCase @Inject constructor(
    private val vipLoungesRepository: VipLoungesRepository
) : UseCase<CancelVipLoungesInvitationUseCase.Input, VipLoungesModel>() {

    override suspend fun buildUseCase(input: Input): Either<VipLoungesModel, IberiaError> {
        // The repository must fail only with an IberiaError. For any other Throwable, the cast in
        // onFailure throws ClassCastException, which escapes this use case instead of becoming an
        // Either failure.
        return vipLoungesRepository
            .cancelInvitations(input.flowId, input.invitationId)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }

            )
    }

    /**
     * Both values go to the repository unchanged. This use case does not check invitationId, so an
     * empty id is still sent.
     */
    data class Input(
        val flowId: FlowId,
        val invitationId: String
    )
}
