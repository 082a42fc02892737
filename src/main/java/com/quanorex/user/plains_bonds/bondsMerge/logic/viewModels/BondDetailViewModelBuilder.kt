/*
 * Turns a voucher info response into the display strings of a bond detail: the remaining amount,
 * an allowed-companies text, the expiry date, a usage label and a booking history. Each private
 * helper formats one part of the response. Amounts always use the response's own currency.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.Company
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.flightStatus.common.net.service.DateRange
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.VoucherBookingReference
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class BondDetailViewModelBuilder @Inject constructor(
        private val currencyUtils: CurrencyUtils,
        private val localizationUtils: LocalizationUtils
) {

    internal fun build(bondInfoResponse: GetVoucherInfoResponse): BondDetailViewModel {
        return BondDetailViewModel(
                bondInfoResponse.commercialCode,
                currencyUtils.getAsString(bondInfoResponse.remaining, bondInfoResponse.currency),
                getCompanies(bondInfoResponse.journey.companies),
                getDateLimit(bondInfoResponse.expiryDate),
                getRemainingUses(bondInfoResponse.maxUsages,bondInfoResponse.isGiftCard),
                getHistoryUse(bondInfoResponse.bookingReferences,bondInfoResponse.currency))
    }

    private fun getDateLimit(allowed: DateRange?): String {
        // A missing range means no expiry, so the unlimited label is shown. Otherwise only the
        // range's end date is printed.
        if (allowed == null) {
            return localizationUtils.get(R.string.label_voucher_unlimited_v2)
        }
        return DateTimeFormat.forPattern("dd/MM/YYYY").print(allowed.to)
    }

    private fun getRemainingUses(maxUsages: Int, isGiftCard: Boolean): String {
       // 1000000 uses means the voucher has no usage limit
       return if (isGiftCard) localizationUtils.get(R.string.label_voucher_unlimited) else
           if (maxUsages == 1000000) {
               localizationUtils.get(R.string.label_voucher_unlimited)
            } else if (maxUsages > 1) localizationUtils.get(R.string.label_voucher_num_uses).replace("{{maxUsage}}", maxUsages.toString(), false)
           else if (maxUsages == 1) localizationUtils.get(R.string.label_voucher_one_use)
           else localizationUtils.get(R.string.label_voucher_used)
    }

    private fun getCompanies(companies: List<Company?>?): String {
        // A null or empty list yields an empty string, without the connection note.
        return if (companies != null && !companies.isEmpty()) {
            var companiesList = ""
            if (companies != null) {
                val companiesEst = companies.filter {
                    // Drops null companies and any description that is null, empty or the literal
                    // text null.
                    it?.description != null && it.description != "" && it.description != "null"
                }
                        .map { it?.description }
                if (companiesEst.isNotEmpty()) {
                    // Descriptions A and B give "A, B." plus a line break, and the connection
                    // label follows. If none pass the filter, only the label remains.
                    companiesList = companiesEst.joinToString(prefix = companiesList, separator = ", ", postfix = ".\n")
                }
            }
            companiesList + localizationUtils.get(R.string.label_voucher_allowed_connection)
        } else {
            ""
        }
    }

    private fun getHistoryUse(bookingReferences: List<VoucherBookingReference>, currency: Currency): String {
        var history: String = ""
        bookingReferences.forEach {
            val date = it.date.toLocalDate()
            val amount: String? = currencyUtils.getAsString(it.amount,currency)
            // Each booking reference adds one comma-separated line of reference, local date and
            // formatted amount. An empty list gives an empty string.
            history += it.reference+", "+date+", "+amount+"\n"
        }
        return history
    }

}
