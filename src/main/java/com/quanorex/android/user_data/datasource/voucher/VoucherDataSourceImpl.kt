/*
 * Fetches voucher data through two remote services and maps every failure through one shared error
 * handler. Listing uses one service, while voucher info, merge and merge confirmation use the
 * other. Each call wraps its service call in the same try/catch, so callers get either a DTO or
 * whatever exception the handler returns.
 */
package com.quanorex.android.user_data.datasource.voucher

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.user_data.dto.vouchers.MergeVouchersDto
import com.quanorex.android.user_data.dto.vouchers.VoucherInfoDto
import com.quanorex.android.user_data.dto.vouchers.VouchersDTO
import com.quanorex.android.user_data.services.voucher.VoucherFlexService
import com.quanorex.android.user_data.services.voucher.VoucherService
import javax.inject.Inject

class VoucherDataSourceImpl @Inject constructor(
    private val voucherService: VoucherService,
    private val voucherFlexService: VoucherFlexService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun getVouchers(): VouchersDTO {
        return try {
            voucherService.getVouchers()
        } catch (exception: Exception) {
            // The handler's result is thrown rather than returned, so this method never yields a
            // value after a failure.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getVoucherInfo(request: VoucherConditionRequest): VoucherInfoDto {
        return try {
            // A null response makes !! throw NullPointerException inside the try, so it reaches
            // the handler like a network error.
            voucherFlexService.getVoucherInfo(request)!!
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun mergeVoucher(request: VoucherMergeRequest): MergeVouchersDto {
        return try {
            voucherFlexService.mergeVoucher(request)!!
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun mergeVoucherConfirm(request: VoucherMergeRequest): MergeVouchersDto {
        return try {
            // Takes the same request type as mergeVoucher and treats a null response the same way.
            voucherFlexService.mergeVoucherConfirm(request)!!
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
