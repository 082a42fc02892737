/*
 * Holds a serializable list of voucher records and turns each one into a display-ready domain
 * bond. The caller invokes bind with date and localization helpers. bind builds text for the code,
 * value, companies, expiry, usage count and booking history, using getCompanies for the company
 * line. The nested types describe the voucher's journey, validity window, campaign, past bookings
 * and status.
 */
package com.quanorex.flightStatus.common.net.service

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Company
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.DateUtils
import java.io.Serializable
import org.joda.time.DateTime

open class GetBondsInfoResponse (
    val vouchers: List<Bond>
) : Serializable {
    data class Bond(
        val id: String,
        val type: String,
        val commercialCode: String,
        val hashedEmail: String?,
        val redemptionForBooking: Boolean,
        val bookingReferences: List<VoucherBookingReference>?,
        val status: VoucherStatus?,
        val percentage: String?,
        val amount: String,
        val remaining: String,
        val maxUsages: Int?,
        val journey: Journey,
        val expiryDate: DateRange?,
        val campaing: Campaing,
        val currency: Currency
    ) : Serializable {
        /**
         * Every field of the result is a preformatted string, so the domain bond needs no further
         * formatting.
         */
        fun bind(dateUtils: DateUtils, localizationUtils: LocalizationUtils): com.quanorex.user.bonds.domain.Bond {
            val bondCode = if (commercialCode != null) commercialCode else ""
            val bondValue = remaining
            val bondCompanies = getCompanies(localizationUtils)
            // If the formatted expiry start is null or blank, the unlimited label is shown instead
            // of a date.
            val bondExpirationDate =
                dateUtils.getFullDate(expiryDate?.from).let {
                    if (it.isNullOrBlank()) {
                        localizationUtils.get(R.string.label_voucher_unlimited_v2)
                    } else {
                        it
                    }
                }
            // A null usage limit means unlimited; a limit of 3 becomes "3".
            val bondUsages = maxUsages?.toString()?: localizationUtils.get(R.string.label_voucher_unlimited)
            // The result is null when there are no booking references and an empty string for an
            // empty list. Otherwise each reference is one line.
            val bondUsed = bookingReferences?.joinToString ("\n"){
                val date = dateUtils.getFullDate(it.date)
                // A reference "ABC123" with amount 25.0 and symbol "€" gives "ABC123, <formatted
                // date>, 25.0 €". A null symbol leaves a trailing space.
                val body = listOf(it.reference, date, "${it.amount} ${currency.symbol ?: ""}")
                    .joinToString(", ")
                body
            }
            return com.quanorex.user.bonds.domain.Bond(
                code = bondCode,
                remainingValue = bondValue,
                companies = bondCompanies,
                dateLimit = bondExpirationDate,
                remainingUses = bondUsages,
                useHistory = bondUsed
            )
        }

        /**
         * The allowed-connection label is always appended, even when there are no companies.
         */
        fun getCompanies(localizationUtils: LocalizationUtils): String {
            val companies = journey.companies
                ?.filter {
                    // Descriptions that are empty or the literal text "null" are dropped before
                    // joining.
                    it.description != "" &&
                            it.description != "null"
                }
                ?.map { it.description }
                ?.let {
                    if (it.isNotEmpty()) {
                        // Descriptions "X" and "Y" give "X, Y.\n", so the label starts on its own
                        // line.
                        it.joinToString(", ", postfix = ".\n")
                    } else {
                        ""
                    }
                }
                ?: ""
            return "$companies${localizationUtils.get(R.string.label_voucher_allowed_connection)}"
        }
    }

    data class Campaing(
        val id: String?,
        val comercialCode: String?
    ) : Serializable

    /**
     * Only from is read by bind, as the expiry date shown.
     */
    data class DateRange(
        val from: DateTime,
        val to: DateTime
    ) : Serializable

    data class Journey(
        val allowedOperatorsNotSelected: String?,
        val cabinCode: String?,
        val fareFamily: String?,
        val itineraryTypes: String?,
        val sundayRule: Boolean?,
        val minimumStay: Int?,
        val maximumStay: Int?,
        val rbds: String?,
        val companies: List<Company>?,
        val departure: String?,
        val arrival: String?
    ) : Serializable

    /**
     * amount is a Double, so it prints with a decimal point, for example 25.0.
     */
    data class VoucherBookingReference(
        val reference: String,
        val date: DateTime,
        val amount: Double
    ) : Serializable

    enum class VoucherStatus {
        CREATED , FRAUD , REFUND , CHANGE , DUPLICATE , MERGE , EMD , REVENUE_ACCOUNTING , VOUCHER_DUPLICATED
    }
}
