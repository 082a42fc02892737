/*
 * Turns a voucher info response into the display strings of a VoucherDetailViewModel. Each field
 * comes from its own private helper, which takes labels from LocalizationUtils and formats amounts
 * with CurrencyUtils in the response's currency.
 */
package com.quanorex.booking.covid.voucherMerge.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.checkin.models.Company
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.flightStatus.common.net.service.DateRange
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.VoucherBookingReference
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class VoucherDetailViewModelBuilder @Inject constructor(private val currencyUtils: CurrencyUtils, private val localizationUtils: LocalizationUtils) {

    /**
     * Argument order must match the VoucherDetailViewModel constructor. The response currency
     * formats both the remaining balance and every history amount.
     */
    fun build(voucherInfoResponse: GetVoucherInfoResponse): VoucherDetailViewModel{
        return VoucherDetailViewModel(
            voucherInfoResponse.commercialCode,
            currencyUtils.getAsString(voucherInfoResponse.remaining, voucherInfoResponse.currency),
            getCompanies(voucherInfoResponse.journey.companies),
            getDateLimit(voucherInfoResponse.expiryDate),
            getRemainingUses(voucherInfoResponse.maxUsages, voucherInfoResponse.isGiftCard),
            getHistoryUse(voucherInfoResponse.bookingReferences, voucherInfoResponse.currency)
        )

    }

    /**
     * A null range means no expiry and yields the unlimited label; otherwise only the range's end
     * date is printed, day first.
     */
    private fun getDateLimit(allowed: DateRange?): String {
        return if (allowed == null) {
            localizationUtils.get(R.string.label_voucher_unlimited_v2)
        } else {
            DateTimeFormat.forPattern("dd/MM/YYYY").print(allowed.to)
        }
    }

    private fun getRemainingUses(maxUsages: Int, isGiftCard: Boolean): String {
        // Gift cards always get the unlimited label, whatever maxUsages holds.
        return if(isGiftCard){

            localizationUtils.get(R.string.label_voucher_unlimited)

        }else {

            // Branch order matters: 1000000 lies inside 2..Int.MAX_VALUE, so it must be tested
            // first. 0 and negative counts fall to the used label. Example: 3 gives the num-uses
            // label with {{maxUsage}} replaced by 3.
            when (maxUsages) {
                // 1000000 uses stands for an unlimited voucher
                1000000 -> localizationUtils.get(R.string.label_voucher_unlimited)
                in 2..Int.MAX_VALUE -> {
                    localizationUtils.get(R.string.label_voucher_num_uses)
                        .replace("{{maxUsage}}", maxUsages.toString())
                }
                1 -> localizationUtils.get(R.string.label_voucher_one_use)
                else -> localizationUtils.get(R.string.label_voucher_used)
            }

        }
    }

    private fun getCompanies(companies: List<Company>?): String {
        // Descriptions that are null, empty or the text "null" are dropped. Example: A, null, B
        // gives "A, B." then a newline and the connection label. If every entry is dropped, the
        // result still starts with a lone period.
        return if (!companies.isNullOrEmpty()) {
            companies.filter { it.description != null && it.description != "" && it.description != "null"}.map { it.description }.joinToString(", ",postfix = ".") + "\n" + localizationUtils.get(
                R.string.label_voucher_allowed_connection
            )
        } else {
            ""
        }
    }

    /**
     * Builds one line per booking reference as reference, date, amount, each ending in a newline;
     * an empty list returns an empty string.
     */
    private fun getHistoryUse(bookingReferences: List<VoucherBookingReference>, currency: Currency) :  String {
            var historyReferences = ""
        for (bookingReference in bookingReferences) {
            historyReferences += "${bookingReference.reference}, ${bookingReference.date.toLocalDate()}, ${currencyUtils.getAsString(bookingReference.amount, currency)}"+"\n"
        }

        return historyReferences
    }

}
