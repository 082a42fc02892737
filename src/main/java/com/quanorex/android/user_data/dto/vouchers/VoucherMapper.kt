/*
 * Converts voucher DTOs from the data layer into domain models, putting a neutral default in place
 * of every missing value so that even a null or partial DTO yields a complete model. The merge
 * mapper hands the new voucher to the voucher-info mapper, which in turn hands the journey limits
 * to a private helper. Every date string is parsed with the same year-month-day hour-minute
 * format.
 */
package com.quanorex.android.user_data.dto.vouchers

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.toLocalDateTimeFormatted
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.user.voucher.entities.MergeVouchersModel
import com.quanorex.android.domain.user.voucher.entities.VoucherInfoModel

/**
 * Holds no state, so each result depends only on the argument passed in.
 */
object VoucherMapper {

    /**
     * A null voucherIdsToMerge gives an empty list rather than null. Each entry defaults its id to
     * an empty string and its amount to 0.0, so an entry carrying only an expiry date still maps.
     */
    fun mapMergeVouchersToModel(dto: MergeVouchersDto): MergeVouchersModel =
        MergeVouchersModel(
            voucherInfo = mapVoucherInfoToModel(dto.newVoucherId),
            voucherIdsToMerge = dto.voucherIdsToMerge?.map {
                MergeVouchersModel.VoucherToMergeModel(
                    voucherId = it.voucherId.orEmpty(),
                    expiryDate = it.expiryDate.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    ),
                    amount = it.amount ?: 0.0
                )
            }.orEmpty()
        )

    /**
     * A null DTO gives a model made wholly of defaults: zero amounts and counts, empty strings and
     * lists, a default Currency, CREATED status and percentage false. The nullable percentage flag
     * is compared with true, so null counts as false.
     */
    fun mapVoucherInfoToModel(dto: VoucherInfoDto?): VoucherInfoModel =
        VoucherInfoModel(
            amount = dto?.amount ?: 0.0,
            bookingReferences = dto?.bookingReferences?.map {
                VoucherInfoModel.VoucherBookingReferenceModel(
                    reference = it.reference.orEmpty(),
                    date = it.date.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    ),
                    amount = it.amount ?: 0.0
                )
            }.orEmpty(),
            type = dto?.type.orEmpty(),
            code = dto?.code.orEmpty(),
            commercialCode = dto?.commercialCode.orEmpty(),
            currency = dto?.currency?.toDomain() ?: Currency(),
            expiryDate = VoucherInfoModel.DateRangeModel(
                from = dto?.expiryDate?.from.toLocalDateTimeFormatted(
                    DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                ),
                to = dto?.expiryDate?.to.toLocalDateTimeFormatted(
                    DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                )
            ),
            id = dto?.id.orEmpty(),
            percentage = dto?.percentage == true,
            maxUsages = dto?.maxUsages ?: 0,
            remaining = dto?.remaining ?: 0.0,
            journey = mapJourney(dto?.journey),
            status = dto?.status?.let {
                // valueOf matches constant names exactly, including case, so a string such as
                // "created" throws here. The catch maps that, and any other unknown status, to
                // CREATED, and a null status reaches the same default through the elvis.
                try {
                    VoucherInfoModel.VoucherStatus.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    VoucherInfoModel.VoucherStatus.CREATED
                }
            } ?: VoucherInfoModel.VoucherStatus.CREATED,
            hashedEmail = dto?.hashedEmail.orEmpty()
        )


    /**
     * Builds the arrival and departure limits the same way. filterNotNull drops null elements, so
     * [a, null, b] becomes [a, b], and a missing side gives empty lists and daysBefore 0.
     */
    private fun mapJourney(dto: VoucherInfoDto.JourneyDto?): VoucherInfoModel.JourneyModel =
        VoucherInfoModel.JourneyModel(
            arrival = VoucherInfoModel.JourneyLimitModel(
                allowed = VoucherInfoModel.DateRangeModel(
                    from = dto?.arrival?.allowed?.from.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    ),
                    to = dto?.arrival?.allowed?.to.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    )
                ),
                blackout = dto?.arrival?.blackout?.filterNotNull().orEmpty(),
                daysAllowed = dto?.arrival?.daysAllowed?.filterNotNull().orEmpty(),
                daysBefore = dto?.arrival?.daysBefore ?: 0
            ),
            companies = dto?.companies?.filterNotNull()?.map {
                // Null company entries are removed before mapping; code and description pass
                // through unchanged, with no defaults applied.
                VoucherInfoModel.CompanyModel(
                    code = it.code, description = it.description
                )
            }.orEmpty(),
            departure = VoucherInfoModel.JourneyLimitModel(
                allowed = VoucherInfoModel.DateRangeModel(
                    from = dto?.departure?.allowed?.from.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    ), to = dto?.departure?.allowed?.to.toLocalDateTimeFormatted(
                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                    )
                ),
                blackout = dto?.departure?.blackout?.filterNotNull().orEmpty(),
                daysAllowed = dto?.departure?.daysAllowed?.filterNotNull().orEmpty(),
                daysBefore = dto?.departure?.daysBefore ?: 0
            )
        )
}
