/*
 * Sends a VoucherMergeRequest to the repository's mergeVoucherConfirm call and converts its result
 * into the Either expected by UseCase. It takes the same request type and returns the same model
 * as MergeVouchersUseCase, differing only in the repository method it calls.
 */
package com.quanorex.android.domain.user.voucher.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.voucher.VoucherRepository
import com.quanorex.android.domain.user.voucher.entities.MergeVouchersModel
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import javax.inject.Inject

class MergeVouchersConfirmUseCase @Inject constructor(
    private val repository: VoucherRepository
): UseCase<VoucherMergeRequest, MergeVouchersModel>() {

    override suspend fun buildUseCase(input: VoucherMergeRequest): Either<MergeVouchersModel, IberiaError> {
        return repository.mergeVoucherConfirm(input)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) },
            )
    }

}
