/*
 * Backs a screen summarising the user's partner plans and vouchers. The first collection of
 * uiState loads the user and the voucher list, then builds display labels into one State. Later
 * refreshes reload the same data only when a navigation parameter asks for it. Plan and voucher
 * clicks become one-shot Events that carry the loaded data to the next screen.
 */
package com.quanorex.android.features.user.features.planvouchers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.user.plans.PlansScreenModel
import com.android.core.navigation.model.user.vouchers.VouchersScreenModel
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.domain.user.voucher.usecase.GetVouchersListUseCase
import com.quanorex.android.features.core.R
import com.quanorex.android.features.user.components.buttons.InfoSelectorModel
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
class PlansAndVouchersViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: PlansAndVouchersAnalytics,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getVouchersListUseCase: GetVouchersListUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    /**
     * onStart runs when the upstream is collected, and SharingStarted.Lazily collects it once and
     * never stops, so this path calls loadData a single time per ViewModel.
     */
    val uiState: StateFlow<State> = _uiState
        .onStart { loadData() }
        .stateIn(
            scope = viewModelScope,
            initialValue = State(),
            started = SharingStarted.Lazily,
        )

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: PlansAndVouchersAction) {

        // loadData stores null instead of an empty partner list, so no event is sent before the
        // data loads or when the user has no partners.
        fun goToPlans() {
            uiState.value.partners?.takeIf { it.isNotEmpty() }?.let {
                emitEvent(Event.GoToPlans(PlansScreenModel(it)))
            }
        }

        fun goToVouchers() {
            // A missing email becomes an empty string, and the vouchers may still be null if
            // loading failed.
            emitEvent(Event.GoToVouchers(VouchersScreenModel(uiState.value.userEmail.orEmpty(), uiState.value.vouchers)))
        }

        when (action) {
            PlansAndVouchersAction.OnPlansClicked -> goToPlans()
            PlansAndVouchersAction.OnVouchersClicked -> goToVouchers()
            is PlansAndVouchersAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analytic)
            PlansAndVouchersAction.OnRefresh -> {
                // Reload only when the previous screen asked for a refresh
                if (parameterService.getValue<Boolean>(NavArgsKeys.Refresh.key) == true) {
                    // Shows the loading state right away; loadData sets it back to false when it
                    // finishes.
                    _uiState.update { it.copy(loading = true) }
                    loadData()
                }
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {

            // The user and vouchers are fetched one after the other, and a failure in either
            // becomes null, so the screen shows its empty labels instead of an error.
            val user = getUserInfoUseCase().getOrNull()
            // An empty list becomes null, so later checks only need a null test.
            val partners = user?.partners?.takeIf { it.isNotEmpty() }
            val vouchers = getVouchersListUseCase.execute(Unit).getDataOrNull()
            val voucherList = vouchers?.data?.vouchers

            _uiState.update {
                it.copy(
                    loading = false,
                    userEmail = user?.contactEmail,
                    partners = partners,
                    vouchers = vouchers?.data,
                    voucherLabel = listOf(
                        InfoSelectorModel(
                            if (!voucherList.isNullOrEmpty()) {
                                // With 3 vouchers, "{{number}}" is replaced with "3" in the
                                // available-vouchers text.
                                UiText.StringReplaceResource(
                                    R.string.label_number_bonds_available,
                                    listOf(
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{number}}",
                                            voucherList.size.toString()
                                        )
                                    )
                                )
                            } else {
                                // Used when vouchers failed to load or the list is empty.
                                UiText.StringResource(R.string.label_no_bonuses_available)
                            }
                        )
                    ),
                    partnersLabel = partners?.map { partner ->
                        InfoSelectorModel(
                            label = UiText.DynamicString(
                                partner.product?.description.orEmpty(),
                            ),
                            icon = when {
                                // The first matching check picks the icon, so a partner that
                                // passes both checks gets this drawable.
                                partner.dumboApplied() -> R.drawable.ic_partner_santander
                                partner.iberiaCardsApplied() -> R.drawable.ic_partner_iberia_cards
                                else -> R.drawable.ic_partner_placeholder
                            }
                        )
                    } ?: listOf(InfoSelectorModel(UiText.StringResource(R.string.label_no_associated_plans)))
                )
            }
        }
    }

    /**
     * Launches a coroutine because emit can suspend while collectors receive the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * loading starts as true, so the screen shows a loading state until the first load updates it.
     */
    data class State(
        val loading: Boolean = true,
        val userEmail: String? = null,
        val partners: List<PartnerDomainModel>? = null,
        val vouchers: Vouchers.VouchersData? = null,
        val voucherLabel: List<InfoSelectorModel> = emptyList(),
        val partnersLabel: List<InfoSelectorModel> = emptyList(),
    )

    sealed class Event {
        data class GoToPlans(val screenModel: PlansScreenModel) : Event()

        data class GoToVouchers(val screenModel: VouchersScreenModel) : Event()
    }

}
