/*
 * Defines a closed set of travel-preference actions. Three carry updated form models: a generic
 * custom picker, the special-need switch and the wheelchair switch. One wraps an analytics event,
 * and two are payload-free signals to show and save special needs.
 */
package com.quanorex.android.features.user.features.travelpreferences

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

/**
 * Because the interface is sealed, a when over these actions can be exhaustive, so a new subtype
 * must be handled wherever such a when exists.
 */
sealed interface TravelPreferencesAction {
    data class OnAnalyticsEvent(val event: TravelPreferencesAnalytics.AnalyticsEvent) : TravelPreferencesAction

    data class OnFormModelUpdated(val model: FormInputModel.InputCustomPickerModel.Generic) : TravelPreferencesAction

    data class OnSpecialNeedFormModelUpdated(val model: FormInputModel.InputSwitchModel) : TravelPreferencesAction

    data object ShowSpecialNeedsOptions : TravelPreferencesAction

    data object OnSpecialNeedsSaveClick : TravelPreferencesAction

    data class OnWheelChairFormModelUpdated(val model: FormInputModel.InputSwitchModel) : TravelPreferencesAction
}
