/*
 * Drives the Avios discount step of payment: setup stores the flow and payment ids and maps each
 * Avios possibility into uiState, then addAvios posts the chosen Avios amount for those ids. setup
 * must run first, because reading the lateinit ids earlier throws. A successful post sends an
 * analytics link event, raises fullAvios if Avios cover the whole payment, and sets finished.
 * Loading is cleared whether the post succeeds or fails.
 */
package com.quanorex.android.presentation.screens.payment.addAvios

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.IsFullAviosPayment
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase
import com.quanorex.android.presentation.screens.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddAviosDiscountViewModel @Inject constructor(
    private val postAviosUseCase: PostAviosUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : BaseViewModel() {

    /**
     * Sent once per instance, at construction, before setup has run.
     */
    init {
        ibAnalyticsManager.sendViewEvent("descuentos")
    }

    private lateinit var flowId: String
    private lateinit var paymentId: String
    var aviosOptions: List<AvailablePaymentMethods.AviosPossibility> = emptyList()

    private val _fullAvios = mutableStateOf(false)
    val fullAvios: State<Boolean> = _fullAvios

    /**
     * Set to true after any successful post, whether or not the payment became full Avios; nothing
     * here resets it.
     */
    val finished = mutableStateOf(false)

    private val _uiState = mutableStateOf(AddAviosUiState())
    val uiState: State<AddAviosUiState> = _uiState

    fun setup(
        flowId: String,
        paymentId: String,
        options: List<AvailablePaymentMethods.AviosPossibility>,
        currency: Currency?,
        totalAvios: Int?,
        departure:String,
        arrival:String
    ) {
        this.flowId = flowId
        this.paymentId = paymentId
        this.aviosOptions = options
        // copy keeps the other state fields; a null totalAvios shows as 0.
        _uiState.value = _uiState.value.copy(
            aviosOptions = this.aviosOptions.map {
                // Gives one option per possibility, in the same order, with totalDiscount
                // formatted in the given currency.
                AviosOption(
                    price = CurrencyUtils.getAsString(
                        it.totalDiscount,
                        currency
                    ),
                    avios = it.aviosRequired
                )
            },
            totalAvios = totalAvios ?: 0,
            departure =departure,
            arrival=arrival
        )
    }


    /**
     * option is sent as the Avios amount, not as a list index.
     */
    fun addAvios(option: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into an exception, so the catch below sees it.
                val result: IsFullAviosPayment = postAviosUseCase.invoke(
                    PostAviosUseCase.Params(
                        flowId = flowId,
                        paymentId = paymentId,
                        avios = option
                    )
                ).getOrThrow()
                ibAnalyticsManager.sendLinkEvent(extraParams = mapOf(AnalyticsParameters.SCREEN_NAME_EP124 to "descuentos"))
                if (result.isFullAvios) {
                    _fullAvios.value = true
                }
                finished.value = true
            } catch (e: IberiaError) {
                _error.value = e
            } finally {
                _isLoading.value = false
            }
        }
    }

}
