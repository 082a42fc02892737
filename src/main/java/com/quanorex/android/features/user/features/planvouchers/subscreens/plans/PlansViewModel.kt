/*
 * Builds the plan cards for the plans screen from the route's screen model and forwards screen
 * analytics events. The route is read from SavedStateHandle at construction. The first collector
 * of uiState triggers loadData, which maps each plan into a PlanCardModel in the private mutable
 * state. The screen only reads the public StateFlow and reports events through onAction.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.plans.PlansScreenModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils.capitalized
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.toLocalDateTimeFromOffsetZone
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.component.PlanCardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class PlansViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: PlansAnalytics
): ViewModel() {
    /**
     * This is parsed once at construction, so the saved state must already hold the route
     * arguments that loadData later reads.
     */
    private val route = CommonDestination.UserAreaRoutes.PlansRoute.from(savedStateHandle)

    // region State
    private val _uiState = MutableStateFlow(State())

    /**
     * SharingStarted.Lazily starts the upstream on the first subscriber and keeps it running, so
     * onStart, and with it loadData, runs once per view model.
     */
    val uiState = _uiState
        .onStart { loadData(route.screenModel) }
        .stateIn(viewModelScope, SharingStarted.Lazily, State())
    // endregion

    fun onAction(action: PlansAction) {
        when (action) {
            is PlansAction.SendAnalytics -> analytics.emitAnalyticEvent(action.analyticEvent)
        }
    }

    private fun loadData(screenModel: PlansScreenModel) {
        _uiState.update {
            it.copy(
                partners = screenModel.planList.map {
                    PlanCardModel(
                        icon = when {
                            // The first matching check wins: dumboApplied is tested before
                            // iberiaCardsApplied, and a plan that matches neither gets the
                            // placeholder icon.
                            it.dumboApplied() -> R.drawable.ic_partner_santander_vertical
                            it.iberiaCardsApplied() -> R.drawable.ic_partner_iberia_cards_vertical
                            else -> R.drawable.ic_partner_placeholder
                        },
                        title = UiText.DynamicString((it.product?.description ?: "").uppercase()),
                        subTitle = UiText.AnnotatedString(buildAnnotatedString {
                            // Both parts are optional. A tier appends its capitalized name plus a
                            // space, so with no discount the text ends in that space; with neither
                            // part, the subtitle is empty.
                            it.product?.tier?.name
                                ?.capitalized()
                                ?.let { tierName ->
                                    append(tierName)
                                    append(" ")
                                }

                            // toInt() drops the fraction, so a discount of 15.7 is shown as "15%".
                            it.product?.percentDiscount?.let { percentage ->
                                append(percentage.toInt().toString())
                                append("%")
                            }
                        }),
                        description = it.product?.startDate.toLocalDateTimeFromOffsetZone()
                            ?.toSelectedFormat(DateExtension.DateFormat.DAY_SHORT_MONTH_YEAR_SLASH_SEPARATED)
                            ?.let {
                                // A missing start date, or a null from conversion or formatting,
                                // falls through to UiText.Empty. Otherwise the day/month/year date
                                // is appended to the end of the label.
                                UiText.StringConcatenationResource(
                                    resId = R.string.label_subscriberd_since,
                                    type = UiText.StringConcatenationResource.ConcatenationType.End(
                                        value = it
                                    )
                                )
                            } ?: UiText.Empty
                    )
                }
            )
        }
    }

    data class State(
        val loading: Boolean = false,
        val partners: List<PlanCardModel> = emptyList()
    )
}
