/*
 * Implements the voucher repository by calling the injected data source once per operation,
 * mapping each response to a domain model and handing it to asResult, so callers get a Result. No
 * state is kept between calls.
 */
package com.quanorex.android.user_data.repository.voucher

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.voucher.VoucherRepository
import com.quanorex.android.domain.user.voucher.entities.MergeVouchersModel
import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherInfoModel
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.user_data.datasource.voucher.VoucherDataSourceImpl
import com.quanorex.android.user_data.dto.vouchers.VoucherMapper
import javax.inject.Inject

class VoucherRepositoryImpl @Inject constructor(
    private val voucherDataSourceImpl: VoucherDataSourceImpl
) : VoucherRepository {

    override suspend fun getVoucherList(): Result<Vouchers> =
        asResult { voucherDataSourceImpl.getVouchers().toDomain() }

    override suspend fun getVoucherInfo(request: VoucherConditionRequest): Result<VoucherInfoModel> =
        asResult {
            VoucherMapper.mapVoucherInfoToModel(voucherDataSourceImpl.getVoucherInfo(request))
        }


    override suspend fun mergeVoucher(request: VoucherMergeRequest): Result<MergeVouchersModel> =
        asResult {
            VoucherMapper.mapMergeVouchersToModel(voucherDataSourceImpl.mergeVoucher(request))
        }

    /**
     * Uses the same request type and mapper as mergeVoucher and differs only in the data source
     * call; nothing here requires mergeVoucher to run first.
     */
    override suspend fun mergeVoucherConfirm(request: VoucherMergeRequest): Result<MergeVouchersModel> =
        asResult {
            VoucherMapper.mapMergeVouchersToModel(voucherDataSourceImpl.mergeVoucherConfirm(request))
        }


}
