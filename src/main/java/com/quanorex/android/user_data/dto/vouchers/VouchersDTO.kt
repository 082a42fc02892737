package com.quanorex.android.user_data.dto.vouchers

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import java.time.LocalDateTime

data class VouchersDTO (
    val data: VouchersDataDTO?
): DomainMappeable<Vouchers>{
    data class VouchersDataDTO (
        val email: String?,
        val plans: List<PlanDTO>?,
        val vouchers: List<VoucherDTO>?
    ): DomainMappeable<Vouchers.VouchersData>{

        data class AirlinesAvailableDTO (
            val code: String?,
            val name: String?
        ): DomainMappeable<Vouchers.VouchersData.AirlinesAvailable>{
            /**
             * Absent code or name become empty strings, so the domain entry is always built even
             * from an empty object.
             */
            override fun toDomain(): Vouchers.VouchersData.AirlinesAvailable {
                return Vouchers.VouchersData.AirlinesAvailable(
                    code.orEmpty(),
                    name.orEmpty()
                )
            }
        }

        data class PlanDTO (
            val airlines_available: List<AirlinesAvailableDTO>?,
            val companion: String?,
            val destination_city: String?,
            val destination_city_iata: String?,
            val expiration_date: String?,
            val id: Int?,
            val origin_city: String?,
            val origin_city_iata: String?,
            val promotional_code: String?,
            val remaining_discount: String?,
            val remaining_uses: Int?,
            val return_flight_latest_date: String?,
            val total_discount: String?,
            val usable: Boolean?
        ): DomainMappeable<Vouchers.VouchersData.Plan>{

            /**
             * Unlike VoucherDTO, a plan keeps its dates and discounts as raw strings with no
             * parsing, so a malformed value is passed on unchanged rather than dropped.
             */
            override fun toDomain(): Vouchers.VouchersData.Plan {
                return Vouchers.VouchersData.Plan(
                    airlinesAvailable = airlines_available?.toDomain().orEmpty(),
                    companion = companion.orEmpty(),
                    destinationCity = destination_city.orEmpty(),
                    destinationCityIata = destination_city_iata.orEmpty(),
                    expirationDate = expiration_date.orEmpty(),
                    id = id ?: 0,
                    originCity = origin_city.orEmpty(),
                    originCityIata = origin_city_iata.orEmpty(),
                    promotionalCode = promotional_code.orEmpty(),
                    remainingDiscount = remaining_discount.orEmpty(),
                    remainingUses = remaining_uses ?: 0,
                    returnFlightLatestDate = return_flight_latest_date.orEmpty(),
                    totalDiscount = total_discount.orEmpty(),
                    usable = usable ?: false,
                )
            }
        }

        data class VoucherDTO (
            val airlines_available: List<AirlinesAvailableDTO>?,
            val discount: String?,
            val discount_type: String?,
            val expiration_date: String?,
            val id: Int?,
            val promotional_code: String?,
            val remainingUses: Int?,
            val return_flight_latest_date: String?
        ): DomainMappeable<Vouchers.VouchersData.Voucher>{
            override fun toDomain(): Vouchers.VouchersData.Voucher {
                return Vouchers.VouchersData.Voucher(
                    airlinesAvailable = airlines_available?.toDomain().orEmpty(),
                    discount = discount.orEmpty(),
                    // Missing or unknown discount types fall back to MONEY_REMAINING
                    discountType = try {
                        // valueOf matches the constant name exactly, so a null, blank or
                        // differently cased value ends in the fallback below.
                        Vouchers.VouchersData.VoucherType.valueOf(discount_type.orEmpty())
                    }
                    catch (iae: IllegalArgumentException){
                        Vouchers.VouchersData.VoucherType.MONEY_REMAINING
                    },
                    expirationDate = try {
                        // The !! makes a missing date throw, and the broad catch turns that into
                        // null just like malformed text. Parsing accepts ISO local date-time text
                        // only, so a value carrying a zone offset or a trailing Z also becomes
                        // null.
                        LocalDateTime.parse(expiration_date!!)
                    }
                    catch (e: Exception){
                        null
                    },
                    id = id ?: 0,
                    promotionalCode = promotional_code.orEmpty(),
                    remainingUses = remainingUses,
                    returnFlightLatestDate = try {
                        // Uses the same rules as expirationDate: a missing, malformed or
                        // offset-bearing value becomes null.
                        LocalDateTime.parse(return_flight_latest_date!!)
                    }
                    catch (e: Exception){
                        null
                    }
                )
            }
        }

        override fun toDomain(): Vouchers.VouchersData {
            return Vouchers.VouchersData(
                email = email.orEmpty(),
                plans = plans?.toDomain().orEmpty(),
                vouchers = vouchers?.toDomain().orEmpty()
            )
        }
    }
    override fun toDomain(): Vouchers {
        return Vouchers(
            data = data?.toDomain() ?: Vouchers.VouchersData("", emptyList(), emptyList())
        )
    }
}
