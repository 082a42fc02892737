/*
 * Builds the content of a refund screen and handles its actions. The refundCashFlow flag in the
 * shared TripsState chooses between a voucher refund and a cash refund. afterAttach fills the view
 * once, from build or from buildCash; each reads calculation responses already stored in
 * TripsState and turns them into localized texts, a formatted amount and an icon in a
 * RefundViewModel. The click handlers open info dialogs or navigate. For cash,
 * navigateToConfirmation confirms the refund through TripsManager after a dialog and stores the
 * response back into TripsState before navigating.
 */
package com.quanorex.trips.refunds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaBigDialogViewModel
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.refunds.logic.viewModels.RefundViewModel
import com.quanorex.trips.refunds.ui.VoucherRefundViewController
import org.joda.time.LocalDate
import javax.inject.Inject

class RefundPresenter @Inject constructor(
    val tripsState: TripsState,
    val currencyUtils: CurrencyUtils,
    val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils
) : BasePresenter<VoucherRefundViewController>() {

    /**
     * Runs once the view is attached, which view!! assumes. The responses read by build or
     * buildCash must already be in TripsState, or their !! calls throw.
     */
    override fun afterAttach() {
        view!!.update(if (!tripsState.refundCashFlow) build() else buildCash())
    }

    private fun build(): RefundViewModel {
        // Throws a NullPointerException if no order has been retrieved into TripsState.
        val retrieveOrderResponse = tripsState.retrieveOrderResponse!!
        // Orders with an enabled on-demand voucher refund flag show the partial refund texts
        val voucherPartialRefund = retrieveOrderResponse.orderFlags?.firstOrNull {
            it.enabled && it.type == "VOUCHER_REFUND_ON_DEMAND"
        }?.enabled == true
        // Declared var because the date placeholder is filled in two steps below; both flows use
        // this same conditions text.
        var conditionsText = localizationUtils.get(R.string.label_voucher_partial_condition4)
        val vouchers = tripsState.calculateVoucherRefundResponse!!.vouchers
        // first() throws on an empty voucher list, and only the first voucher's validity date
        // reaches the text.
        val expirationDate = vouchers.first().validityDate

        val date = dateUtils.getLocalizedUserFriendlyDateWithYear(LocalDate(expirationDate))
        // Replaces every occurrence of the placeholder, matching case exactly because ignoreCase
        // is false.
        conditionsText = conditionsText.replace("{{date}}", date, false)
        val total = tripsState.calculateVoucherRefundResponse!!.price.totalRefund
        val currency =
            tripsState.calculateVoucherRefundResponse!!.currencies.firstOrNull { it.code == tripsState.calculateVoucherRefundResponse!!.totalPrice.currency }
        val amount = currencyUtils.getAsString(total, currency)

        val headerTitle = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.title_partial_refund
                else -> R.string.tittle_voucher_refund
            }
        )
        val firstOptionTitle = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_title_voucher_partial_module1
                else -> R.string.label_title_voucher_refund_module1
            }
        )
        val firstOptionDescription = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_desc_voucher_partial_module1
                else -> R.string.label_desc_voucher_refund_module1
            }
        )
        val secondOptionTitle = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_title_voucher_partial_module2
                else -> R.string.label_title_voucher_refund_module2
            }
        )
        // Unlike the other texts, the second option description is the same for partial and full
        // voucher refunds.
        val secondOptionDescription =
            localizationUtils.get(R.string.label_desc_voucher_refund_module2)
        val thirdOptionTitle = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_voucher_partial_module3
                else -> R.string.label_voucher_refund_module3
            }
        )
        val thirdOptionIncluded = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_voucher_partial_module3_included
                else -> R.string.label_voucher_refund_module3_included
            }
        )
        val thirdOptionNotIncluded = localizationUtils.get(
            when {
                voucherPartialRefund -> R.string.label_voucher_partial_module3_not_included
                else -> R.string.label_voucher_refund_module3_not_included
            }
        )
        // Arguments are positional, so their order must follow the RefundViewModel constructor.
        return RefundViewModel(
            conditionsText,
            amount,
            headerTitle,
            firstOptionTitle,
            firstOptionDescription,
            secondOptionTitle,
            secondOptionDescription,
            thirdOptionTitle,
            thirdOptionIncluded,
            thirdOptionNotIncluded,
            R.drawable.ic_voucher_red
        )
    }

    /**
     * Builds the cash variant. Here the voucher response is optional, and only the cash response
     * is required.
     */
    private fun buildCash(): RefundViewModel {
        val vouchers = tripsState.calculateVoucherRefundResponse?.vouchers
        val expirationDate = vouchers?.first()?.validityDate

        val conditionsText = localizationUtils.get(R.string.label_voucher_partial_condition4)
            .replace(
                "{{date}}",
                dateUtils.getLocalizedUserFriendlyDateWithYear(expirationDate?.let { LocalDate(expirationDate) }),
                false
            )

        // Throws if the cash refund calculation has not been stored in TripsState.
        val calculateCashRefundResponse = tripsState.calculateCashRefundResponse!!
        val total =
            calculateCashRefundResponse.refundTotalAmountInfos.first().amount
        val currency =
            calculateCashRefundResponse.currencies.firstOrNull { it.code == tripsState.calculateVoucherRefundResponse?.totalPrice?.currency }
        val amount = currencyUtils.getAsString(total, currency)

        val headerTitle = localizationUtils.get(R.string.title_refund_cash)
        val firstOptionTitle = localizationUtils.get(R.string.label_title_voucher_refund_module1)
        val firstOptionDescription = localizationUtils.get(R.string.label_refund_cash_desc)
        val secondOptionTitle = localizationUtils.get(R.string.label_voucher_refund_module3)
        val secondOptionDescription = localizationUtils.get(R.string.label_refund_cash_desc)
        val thirdOptionTitle = localizationUtils.get(R.string.label_voucher_refund_module3)
        val thirdOptionIncluded =
            localizationUtils.get(R.string.label_voucher_refund_module3_included)
        val thirdOptionNotIncluded =
            localizationUtils.get(R.string.label_voucher_refund_module3_not_included)
        // Passes two extra flags, false and true, that build leaves out, plus a coin icon instead
        // of the voucher icon.
        return RefundViewModel(
            conditionsText,
            amount,
            headerTitle,
            firstOptionTitle,
            firstOptionDescription,
            secondOptionTitle,
            secondOptionDescription,
            thirdOptionTitle,
            thirdOptionIncluded,
            thirdOptionNotIncluded,
            R.drawable.ic_euro_coin,
            false,
            true
        )
    }

    fun onPassengerRightsClicked() {
        view!!.navigateToPassengerRights()
    }

    fun onGeneralConditionsClicked() {
        // Both info dialogs share the same back button label, dismiss-only action and info icon;
        // they differ only in title and body.
        view!!.showBigAlert(
            IberiaBigDialogViewModel(
                localizationUtils.get(R.string.title_conditions_voucher_refund),
                listOf(
                    localizationUtils.get(R.string.label_desc_conditions_voucher_refund)
                ),
                localizationUtils.get(R.string.button_biometric_tac_back),
                { it.dismiss() },
                R.drawable.ic_info_black
            )
        )
    }

    fun onKnowMoreClicked() {
        view!!.showBigAlert(
            IberiaBigDialogViewModel(
                localizationUtils.get(R.string.title_know_more_voucher_refund),
                listOf(
                    localizationUtils.get(R.string.label_know_more_voucher_refund)
                ),
                localizationUtils.get(R.string.button_biometric_tac_back),
                { it.dismiss() },
                R.drawable.ic_info_black
            )
        )
    }

    /**
     * The voucher flow only moves on to the breakdown screen, and the confirmation request is sent
     * from there.
     */
    fun navigateToConfirmation() {
        if (!tripsState.refundCashFlow) {
            view!!.navigateToVoucherRefundBreakdown()
            return
        }

        val calculateCashRefundResponse = tripsState.calculateCashRefundResponse
        // The confirm dialog appears only when a notification with channel MAIL exists. A null
        // response, null notifications or no MAIL entry lead to the mail confirmation screen
        // instead.
        if (calculateCashRefundResponse?.notifications?.find { notification -> notification.channel == "MAIL" } != null) {
            view!!.showError(
                IberiaDialogViewModel(
                    localizationUtils.get(R.string.title_alert_refund_cash),
                    localizationUtils.get(R.string.label_alert_voucher_refund),
                    localizationUtils.get(R.string.button_confirm),
                    localizationUtils.get(R.string.button_cancel),
                    {
                        // The dialog is dismissed and loading is shown before the request starts;
                        // both callbacks hide loading again.
                        it.dismiss()
                        showLoading()
                        // On success the response is stored in confirmCashRefundResponse before
                        // navigation to the confirmation screen.
                        tripsManager.confirmCashRefund(
                            ConfirmRefundRequest(tripsState.flowId),
                            { response ->
                                tripsState.confirmCashRefundResponse = response
                                hideLoading()
                                view!!.navigateToRefundConfirmation()
                            },
                            { error ->
                                hideLoading()
                                // The cast throws a ClassCastException if the error is not an
                                // HttpClientError.
                                view!!.showError(error as HttpClientError)
                            }, this
                        )
                    },
                    { it.dismiss() },
                    false
                )
            )
        } else {
            view!!.navigateToConfirmMail()
        }
    }

    /**
     * Reports true unconditionally, so missing responses are not caught here; they surface as
     * exceptions in afterAttach.
     */
    override fun hasRequiredState(): Boolean = true
}
