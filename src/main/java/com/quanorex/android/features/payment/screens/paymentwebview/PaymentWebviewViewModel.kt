/*
 * Decides, from each URL the payment web view is about to load, whether the flow has reached a
 * return address and must end. The starting URL is read from the navigation route held in
 * SavedStateHandle. On a match, finish stores a back-from-webview flag through ParameterService
 * and then emits a one-shot Finish event for the screen.
 */
package com.quanorex.android.features.payment.screens.paymentwebview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.navigation.PaymentNavDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentWebviewViewModel @Inject constructor(
	val parameterService: ParameterService,
	savedStateHandle: SavedStateHandle
) : ViewModel() {
	private val _url = MutableStateFlow(
		savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.PaymentWebViewRoute>().url
	)
	val url = _url
	private val _event = MutableSharedFlow<Event>()
	val event: SharedFlow<Event> = _event.asSharedFlow()
	fun shouldFinishWebView(url: String): Boolean {
		return when {
			url.startsWith(Environment.paypalUrlPrefixReturn)
					|| url.startsWith(Environment.mercadoPagoUrlPrefixReturn)
					|| url.contains(Environment.nemuruReturnUrl)
					|| url.contains(Environment.surveyReturnUrl)
					|| (url.startsWith("iberia://") && url.contains("bizumRedirect"))
					|| (url.startsWith("iberia://") && url.contains("3DSReturn")) -> {
				finish()
				true
			}

			else -> false
		}
	}

	private fun finish() {
		viewModelScope.launch {
			// The flag is written before Finish is emitted, so anything that reacts to Finish can
			// already read it.
			parameterService.saveValue(
				PaymentNavArgKeys.BACK_FROM_WEBVIEW.value,
				true
			)
			// With no replay or buffer, only collectors active at this moment receive the event.
			_event.emit(Event.Finish)
		}
	}

	sealed class Event {
		object Finish : Event()
	}
}
