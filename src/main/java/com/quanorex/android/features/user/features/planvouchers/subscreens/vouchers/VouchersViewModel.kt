/*
 * Backs the vouchers screen. The route read from the saved state supplies the voucher data, which
 * is copied into the UI state the first time that state is collected. User actions arrive through
 * onAction and either change the state, forward an analytic event, or become one-off events on a
 * separate shared flow. The private mutable flow feeds the public state flow.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.android.core.navigation.model.user.vouchers.VouchersScreenModel
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component.OnboardingVoucherModel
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
class VouchersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: VouchersAnalytics
) : ViewModel() {

    /**
     * Screen state. data stays null until loadData copies it from the route, and a null data also
     * selects the empty-description subtitle.
     */
    data class State(
        val loading: Boolean = false,
        val data: Vouchers.VouchersData? = null,
        val labelSubtitle: UiText = UiText.Empty,
        val showOnBoarding: Boolean = false,
        val onBoardingModel: List<OnboardingVoucherModel> = emptyList()
    )

    /**
     * One-off navigation requests, sent through the event flow rather than kept in State, so a new
     * collector does not receive them again.
     */
    sealed class Event {
        data class GoToVoucher(
            val email: String,
            val voucher: Vouchers.VouchersData.Voucher
        ) : Event()

        data class GoToMergeVouchers(
            val screenModel: VoucherMergeScreenModel
        ) : Event()
    }

    private val route: CommonDestination.UserAreaRoutes.VouchersRoute =
        CommonDestination.UserAreaRoutes.VouchersRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    /**
     * onStart runs when stateIn begins collecting. With SharingStarted.Lazily that happens at the
     * first subscriber, and the upstream is never stopped, so loadData runs once per ViewModel.
     * Until then uiState.value is the default State with null data.
     */
    val uiState: StateFlow<State> = _uiState.onStart {
        loadData(route.screenModel)
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * There is no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: VouchersAction) {
        when (action) {
            is VouchersAction.OnVoucherClicked -> {
                // Without loaded data, the email passed on is an empty string.
                emitEvent(
                    Event.GoToVoucher(
                        email = uiState.value.data?.email.orEmpty(),
                        voucher = action.voucher
                    )
                )
            }

            is VouchersAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analyticEvent)

            VouchersAction.ShowOnBoarding -> {
                // This toggles the flag, so a second ShowOnBoarding hides the onboarding again.
                _uiState.update { it.copy(showOnBoarding = !it.showOnBoarding) }
            }

            VouchersAction.OnMergeVouchersClicked -> {
                // When data is still null, the chain yields null and no event is emitted.
                uiState.value.data
                    ?.let {
                        // The email from the route takes priority. The email inside the loaded
                        // data is used only when the route's email is empty.
                        val userEmail = route.screenModel.userEmail
                            .ifEmpty { it.email }
                        val screenModel =
                            VoucherMergeScreenModel(
                                email = userEmail,
                                voucherList = it.vouchers
                            )
                        Event.GoToMergeVouchers(screenModel)
                    }
                    ?.let { emitEvent(it) }
            }
        }
    }

    private fun loadData(
        personalData: VouchersScreenModel
    ) {
        _uiState.update {
            it.copy(
                data = personalData.data,
                labelSubtitle = if (personalData.data != null) {
                    UiText.Empty
                } else {
                    UiText.StringResource(CommonR.string.label_plans_empty_description)
                },
                onBoardingModel = getOnboardingModel()
            )
        }
    }

    /**
     * Fixed onboarding pages in display order. Each page pairs an image with a title and an info
     * text of the same index.
     */
    private fun getOnboardingModel(): List<OnboardingVoucherModel> = listOf(
        OnboardingVoucherModel(
            CommonR.drawable.img_help_bonds_1,
            UiText.StringResource(CommonR.string.bonuses_help_title_1),
            UiText.StringResource(CommonR.string.bonuses_help_info_1)
        ),
        OnboardingVoucherModel(
            CommonR.drawable.img_help_bonds_2,
            UiText.StringResource(CommonR.string.bonuses_help_title_2),
            UiText.StringResource(CommonR.string.bonuses_help_info_2)
        ),
        OnboardingVoucherModel(
            CommonR.drawable.img_help_bonds_3,
            UiText.StringResource(CommonR.string.bonuses_help_title_3),
            UiText.StringResource(CommonR.string.bonuses_help_info_3)
        ),
        OnboardingVoucherModel(
            CommonR.drawable.img_help_bonds_4,
            UiText.StringResource(CommonR.string.bonuses_help_title_4),
            UiText.StringResource(CommonR.string.bonuses_help_info_4)
        )
    )

    private fun emitEvent(event: Event) {
        // emit is a suspending call, so launching it in viewModelScope lets the non-suspending
        // onAction send events. The coroutine is cancelled along with the ViewModel.
        viewModelScope.launch { _event.emit(event) }
    }

}
