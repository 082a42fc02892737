/*
 * Handles the payment root screen's side work: sending sale analytics, finding the currency code
 * of a payment result, and removing price-breakdown items or an applied voucher. The state shared
 * across these is flowId and the availablePaymentMethods LiveData, and both voucher deletions read
 * the applied voucher's id from its current value. flowId must be initialised before a voucher is
 * deleted, because reading an unset lateinit throws. Each deletion sets loading before its
 * use-case call, clears it in finally, and on an IberiaError reports the error instead of moving
 * on.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import kotlinx.coroutines.launch

class PaymentRootViewModel(
    private val getLaunchTimesUseCase: GetLaunchTimesUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val deleteVoucherDiscountUseCase: DeleteVoucherUseCase,
    private val parameterService: ParameterService
) : ViewModel() {

    lateinit var flowId: String
        private set
    val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods> = MutableLiveData()
    /**
     * While this is null, priceBreakdownDeleteEvent skips the item removal and goes straight to
     * the voucher step.
     */
    private var priceBreakdownProvider: PriceBreakdownProvider? = null

    private fun sendEulerianAnalytics(
        origin: String,
        destination: String,
        quantityOfPassengers: Int,
        flightType: String,
        transactionId: String,
        total: Double,
        currency: String,
        cashAvios: String,
        aviosUsed: Double,
        orderId: String,
        paymentMethod: String,
        screenName: String
    ) {
        viewModelScope.launch {
            // Falls back to email when the user-info call fails or has no contact email. The
            // address is hashed before it is sent.
            val userEmail = getUserInfoUseCase.invoke().getOrNull()?.contactEmail ?: email
            val route = "${origin}-${destination}"
            // Trips other than one-way also list the return leg
            val routes = if (flightType == "OW") route else "${route},${destination}-${origin}"
            // direct is true when the launch-times use case returns 0 or no data, so a count of 3
            // gives false. pnr and origin both get the outbound route, such as MAD-BCN, while
            // destination gets routes, which is MAD-BCN,BCN-MAD for a return trip. Avios are
            // truncated, so 1500.7 becomes "1500".
            var eulerianModel = EulerianGenericModel.Sale(
                userId = StringUtils.hashStringToSha256(userEmail),
                direct = (getLaunchTimesUseCase.execute(Unit)
                    .getDataOrNull<Int>() ?: 0) == 0,
                pageName = screenName,
                pnr = route,
                quantityOfPassengers = quantityOfPassengers,
                origin = route,
                flightType = flightType,
                destination = routes,
                pageLabel = screenName,
                transactionId = StringUtils.hashStringToSha256(transactionId),
                total = total,
                currency = currency,
                cashAvios = cashAvios,
                orderId = orderId,
                aviosUsed = aviosUsed.toInt().toString(),
                paymentMethod = paymentMethod
            )

            ibAnalyticsManager.postEulerianAnalytics(eulerianModel)
        }
    }

    private fun getCurrencyCode(issue: PaymentResult.Response?): String? {
        val order = when (issue) {
            is PaymentResult.Response.Issue -> issue.order
            is PaymentResult.Response.Confirm -> issue.order
            else -> null
        }
        // Tries the order's currency code, then its currency string, then the loaded payment
        // methods' currency. The result is null only when all three are absent.
        return order?.price?.currency?.code
            ?: order?.price?.currencyString
            ?: availablePaymentMethods.value?.currency?.code
    }

    fun priceBreakdownDeleteEvent(section: String, subSection: String, item: String) {
        viewModelScope.launch {
            setLoading(true)
            val priceBreakItemProvider = priceBreakdownProvider
            try {
                // A failure is rethrown so the catch below handles it. Only an IberiaError is
                // caught; any other exception still runs finally and then propagates. On success
                // the ancillaries refresh flag is saved.
                priceBreakItemProvider?.removeItem(section, subSection, item)
                    ?.onFailure { throw it }
                    ?.onSuccess {
                        parameterService.saveValue(NavArgsKeys.RefreshAncillaries.getKey(), true)
                    }
                // The applied voucher is deleted after the item removal. The flag passed is true
                // only for the PayAndIssueMMB and PayAndIssue flows.
                availablePaymentMethods.value?.appliedVoucher?.let {
                    deleteVoucherDiscountUseCase.invoke(
                        DeleteVoucherUseCase.Params(
                            flowId,
                            availablePaymentMethods.value?.appliedVoucher?.id.orEmpty(),
                            this@PaymentRootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB
                                    || this@PaymentRootViewModel.paymentFlow is PaymentFlow.PayAndIssue
                        )
                    ).getOrThrow()
                }
            } catch (e: IberiaError) {
                setError(e)
                // Skips fetchData; finally still clears loading.
                return@launch
            } finally {
                setLoading(false)
            }
            // Data is refetched only after both steps succeed.
            fetchData()
        }
    }

    fun checkAndDeleteVoucher() {
        // Saved before the voucher check, so the refresh flag is set even when there is no voucher
        // to delete.
        parameterService.saveValue(NavArgsKeys.Refresh.getKey(), true)
        viewModelScope.launch {
            if (availablePaymentMethods.value?.appliedVoucher == null) {
                emitEvent(PaymentRootViewModel.Event.GoBack)
                return@launch
            }

            try {
                setLoading(true)
                // Unlike priceBreakdownDeleteEvent, this call passes no flow flag to Params.
                deleteVoucherDiscountUseCase.invoke(
                    DeleteVoucherUseCase.Params(
                        flowId,
                        availablePaymentMethods.value?.appliedVoucher?.id.orEmpty()
                    )
                ).getOrThrow()
                // GoBack is emitted only after the deletion succeeds; on an error the screen stays
                // put.
                emitEvent(PaymentRootViewModel.Event.GoBack)
            } catch (e: IberiaError) {
                setError(e)
            } finally {
                setLoading(false)
            }
        }
    }
}
