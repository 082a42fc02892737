/*
 * Loads the voucher list from VoucherRepository and converts the repository's result into the
 * Either returned by the UseCase contract.
 */
package com.quanorex.android.domain.user.voucher.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.voucher.VoucherRepository
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import javax.inject.Inject

class GetVouchersListUseCase @Inject constructor(
    private val repository: VoucherRepository
): UseCase<Unit, Vouchers>() {

    /**
     * Takes Unit because the repository call needs no parameters.
     */
    override suspend fun buildUseCase(input: Unit): Either<Vouchers, IberiaError> {
        return repository.getVoucherList()
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) },
            )
    }

}
