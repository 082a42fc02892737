/*
 * Fetches voucher information for a VoucherConditionRequest from VoucherRepository and converts
 * the repository's result into the Either that UseCase expects.
 */
package com.quanorex.android.domain.user.voucher.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.voucher.VoucherRepository
import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherInfoModel
import javax.inject.Inject

class GetVoucherInfoUseCase @Inject constructor(
    private val repository: VoucherRepository
): UseCase<VoucherConditionRequest,VoucherInfoModel>() {

    override suspend fun buildUseCase(input: VoucherConditionRequest): Either<VoucherInfoModel, IberiaError> {
        return repository.getVoucherInfo(input)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) },
            )
    }

}
