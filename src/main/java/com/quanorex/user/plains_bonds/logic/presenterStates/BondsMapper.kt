/*
 * Converts a vouchers response into the bond list shape used by the bonds screens, so vouchers
 * reuse the bond handling. Each voucher becomes one bond with its id, discount type name, promo
 * code, discount and remaining uses, while most other slots get fixed empty or null values.
 */
package com.quanorex.user.plains_bonds.logic.presenterStates

import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.checkin.models.Company
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.toJodaDateTime
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse

object BondsMapper {

    fun voucherBondMapper(vouchers: Vouchers): List<GetBondsInfoResponse.Bond> {
        // Gives one bond per voucher in the same order. Every bond repeats the single email taken
        // from the top-level data.
        return vouchers.data.vouchers.map { voucher ->
            GetBondsInfoResponse.Bond(
                voucher.id.toString(),
                voucher.discountType.name,
                voucher.promotionalCode,
                vouchers.data.email,
                false,
                emptyList(),
                null,
                null,
                "",
                voucher.discount,
                voucher.remainingUses,
                GetBondsInfoResponse.Journey(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    voucher.airlinesAvailable.map {
                        // Each available airline becomes a Company from its code and name. These
                        // end up in the journey's company list, which later shows as the allowed
                        // companies.
                        Company(
                            it.code,
                            it.name
                        )
                    },
                    null,
                    null
                ),
                voucher.expirationDate.toJodaDateTime()?.let {
                    // The expiration date fills both ends of the range. If the conversion yields
                    // null, the whole range is null.
                    GetBondsInfoResponse.DateRange(
                        it,
                        it
                    )
                },
                GetBondsInfoResponse.Campaing(null, null),
                Currency()
            )
        }
    }
}
