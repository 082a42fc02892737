/*
 * A ViewModel for the payment root screen that turns user actions into one-shot events pushed
 * through a shared flow for the screen to act on. It deletes the current order before forwarding
 * an event, stores a Mercado Pago flag preference, and offers a payment option only when the
 * method is present and enabled in remote config. Survey answers become satisfaction points that
 * are always reported to analytics and then stored, ignored, or used to fetch a survey URL to
 * open.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetMercadoPagoFlagPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetMercadoPagoFlagPreferenceUseCase
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PaymentResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PaymentRootViewModel : ViewModel() {

    /**
     * Saved as is, even when null, into parameterService when the survey closes without a score.
     */
    private var surveyFlow: SurveyFlow? = null
    private val deleteOrderUseCase: DeleteOrderUseCase
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
    private val remoteConfiguration: RemoteConfiguration
    private val parameterService: ParameterService
    private val surveyUrlUseCase: GetSurveyUrlUseCase
    private val setMercadoPagoFlagPreferenceUseCase: SetMercadoPagoFlagPreferenceUseCase
    private val getMercadoPagoFlagPreferenceUseCase: GetMercadoPagoFlagPreferenceUseCase
    private val iberiaNotificationManager: IberiaNotificationManager

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped, not
     * queued.
     */
    private val _event = MutableSharedFlow<Event>()

    /**
     * The event is emitted only after execute returns, so the screen reacts after deletion; its
     * return value is not inspected, so the event follows whatever execute returns.
     */
    fun deleteOrder(event: Event) {
        viewModelScope.launch {
            deleteOrderUseCase.execute(DeleteOrderUseCase.Input(getFlowId()))
            emitEvent(event)
        }
    }

    /**
     * The write runs in viewModelScope and is cancelled if the ViewModel is cleared first; a null
     * value is passed through.
     */
    fun setMercadoPagoFlag(value: String?) {
        viewModelScope.launch {
            setMercadoPagoFlagPreferenceUseCase(value)
        }
    }

    // True when the stored Mercado Pago flag belongs to the given order.
    private fun getMercadoPagoAndCallServices(orderId: String): Boolean =
        getMercadoPagoFlagPreferenceUseCase() == orderId

    /**
     * Launching a new coroutine lets non-suspending callers emit without waiting on collectors.
     */
    private fun emitEvent(
        event: Event
    ){
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Read by the two availability checks; while it holds no value, both return false.
     */
    private val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()

    /**
     * Both the method and the remote flag are required; && skips the remote read when the method
     * is missing.
     */
    fun isAvailableMercadoPagoMethod(): Boolean {
        return availablePaymentMethods.value?.mercadoPagoMethod != null
                && remoteConfiguration.bool(RemoteConfigurationsKeys.MERCADOPAGO.key)
    }

    fun isAvailableNemuruMethod(): Boolean {
        return availablePaymentMethods.value?.nemuruMethod != null
                && remoteConfiguration.bool(RemoteConfigurationsKeys.NEMURU.key)
    }

    /**
     * Null score or points gives a null point: closing analytics are sent, surveyFlow is saved,
     * and it returns. VeryGood sends analytics only. Any other point fetches a survey URL and
     * emits GoToWeb with it.
     */
    fun onSurveySelected(score: SatisfactionPointSurveyUiModel?) {
        val satisfactionPoint = score?.points?.let { SurveySatisfactionPoint.getSurveyForPoints(it) }
        sendSurveyAnalytics(satisfactionPoint)

        if (satisfactionPoint == SurveySatisfactionPoint.VeryGood) return else {
            if (satisfactionPoint == null) {
                parameterService.saveValue(NavArgsKeys.Survey.key, surveyFlow)
                return
            }
            viewModelScope.launch {
                when (
                    val result = surveyUrlUseCase.execute(
                        GetSurveyUrlUseCase.Input(getSurveyFlow()!!, satisfactionPoint))
                ) {
                    is Either.Success ->  {
                        emitEvent(Event.GoToWeb(result.data.url))
                    }
                    is Either.Error -> {

                    }
                }
            }
        }
    }

    /**
     * Sends the survey counter as a link event under the payment confirmation screen name, plus
     * quantum event 757 with an empty value.
     */
    private fun sendSurveyCounterAnalytics() {
        ibAnalyticsManager.sendLinkEvent(
            "confirmacion pago",
            mapOf(
                EVENT_CATEGORY_EP121 to "CSAT_apps",
                EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                EVENT_LABEL_EP123 to "Counter"
            )
        )
        ibAnalyticsManager.sendQuantumEvent(757, "")
    }

    /**
     * For a score of 4, this sends label "Rating 4", event 753 with "4", and event 758 because 4 <
     * 5; a score of 5 sends no 758. A null score sends only the "cerrar" label.
     */
    private fun sendSurveyAnalytics(score: SurveySatisfactionPoint?) {
        if (score != null) {
            ibAnalyticsManager.sendLinkEvent(
                params = mapOf(
                    EVENT_CATEGORY_EP121 to "CSAT_apps",
                    EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                    EVENT_LABEL_EP123 to "Rating ${score.points}"
                )
            )
            ibAnalyticsManager.sendQuantumEvent(753, score.points.toString())
            if (score.points < 5) {
                ibAnalyticsManager.sendQuantumEvent(
                    758, ""
                )
            }
        } else {
            ibAnalyticsManager.sendLinkEvent(
                params = mapOf(
                    EVENT_CATEGORY_EP121 to "CSAT_apps",
                    EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                    EVENT_LABEL_EP123 to "cerrar"
                )
            )
        }
    }

    /**
     * The purchase event is sent before the response is emitted.
     */
    fun onMercadoPagoPaymentResponse(response: PaymentResult.Response) {
        sendPurchaseEvent(response)
        emitEvent(Event.OnMercadoPagoResponse(response))
    }

    /**
     * A null model leaves notifications untouched.
     */
    private fun setOnHoldNotification(onHoldNotificationModel: OnHoldNotificationModel?) {
        if (null != onHoldNotificationModel)
            iberiaNotificationManager.setNotificationForOnHoldOrder(onHoldNotificationModel)
    }

}
