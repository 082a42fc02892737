/*
 * Shows one voucher passed in through navigation arguments, and turns user actions into navigation
 * events or analytics. The route is read from the saved state once. The first collector of uiState
 * causes its voucher and unify flag to be copied into the private state, which stateIn then
 * exposes. A merge click reads the current voucher and, together with the route's email, emits a
 * one-off event that opens the merge screen.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.vouchers.VoucherInfoScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VoucherInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: VoucherInfoAnalytics,
) : ViewModel() {

    private val route = CommonDestination.UserAreaRoutes.VoucherInfoRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    /**
     * Sharing starts lazily and never stops, so onStart runs only on the first collection and the
     * screen model is copied in once. Before that, uiState.value is the empty State().
     */
    val uiState: StateFlow<State> = _uiState
        .onStart {
            loadData(route.screenModel)
        }.stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: VoucherInfoAction) {
        when (action) {
            VoucherInfoAction.OnMergeVoucherClicked -> {
                // If uiState has not been collected yet, or the model carried no voucher, voucher
                // is null and the click emits nothing.
                uiState.value.voucher?.let {
                    emitEvent(
                        Event.GoToMergeVoucher(
                            VoucherMergeScreenModel(
                                route.screenModel.email,
                                it.promotionalCode
                            )
                        )
                    )
                }
            }
            is VoucherInfoAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analytic)
        }
    }

    private fun loadData(screenModel: VoucherInfoScreenModel) {
        _uiState.update {
            it.copy(
                voucher = screenModel.voucher,
                showUnifyVoucher = screenModel.showUnifyVouchersBlock
            )
        }
    }

    private fun emitEvent(event: Event) {
        // Launched so that onAction can stay non-suspending, since emit suspends until the current
        // collectors have received the event.
        viewModelScope.launch { _event.emit(event) }
    }

    data class State(
        val loading: Boolean = false,
        val voucher: Vouchers.VouchersData.Voucher? = null,
        val showUnifyVoucher: Boolean = false
    )

    sealed class Event {
        data class GoToMergeVoucher(val screenModel: VoucherMergeScreenModel) : Event()
    }

}
