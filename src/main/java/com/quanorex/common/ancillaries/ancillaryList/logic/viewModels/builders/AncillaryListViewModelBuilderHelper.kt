/*
 * Turns a SuitableForAncillariesState into the list of ancillary sections for the redesigned
 * screen. build() needs both the ancillaries response and the summary, and returns an empty list
 * if either is null. It then checks five ancillaries in a fixed order (seat, baggage, insurance,
 * special equipment, priority boarding) and keeps a section only for those reporting available.
 * buildSection turns each id, title, icon and pending state into a view model with localized text.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.core.utils.CurrencyUtils
import javax.inject.Inject

/**
 * Builds the ancillary sections for the redesigned list: one plain section per available ancillary,
 * with the same ids as AncillaryListViewModelBuilder so clicks route the same way. A section is
 * ticked when the summary holds a pending item for it.
 */
class AncillaryListViewModelBuilderHelper @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    fun build(hasAncillariesState: SuitableForAncillariesState): List<AncillarySelectionSectionViewModel> {
        val ancillariesResponse = hasAncillariesState.ancillariesResponse ?: return emptyList()
        val summary = hasAncillariesState.ancillariesSummaryResponse ?: return emptyList()
        // A null ancillary makes the == true test fail, and listOfNotNull drops every null branch.
        // Example: seat available with a pending item, and otherwise only insurance available
        // without one, gives two entries: SEAT ticked with the modify label, then INSURANCE
        // unticked with the add label.
        return listOfNotNull(
            if (ancillariesResponse.seatAncillary?.isAvailable() == true)
                buildSection("SEAT", R.string.label_seats, summary.seatPendingItem() != null, R.drawable.ic_asiento)
            else null,
            if (ancillariesResponse.getBaggageAncillary()?.isAvailable() == true)
                buildSection("BAGGAGE", R.string.label_baggages, summary.baggagePendingItem() != null, R.drawable.ic_maleta)
            else null,
            if (ancillariesResponse.insuranceAncillary?.isAvailable() == true)
                buildSection("INSURANCE", R.string.label_insurance, summary.insurancePendingItem() != null, R.drawable.allianz_logo)
            else null,
            if (ancillariesResponse.getBaggageAncillary(true)?.isAvailable() == true)
                buildSection("SPECIAL_EQUIPMENT", R.string.label_special_equipment, summary.specialBaggagePendingItem() != null, R.drawable.ic_special_equipment)
            else null,
            if (ancillariesResponse.priorityBoarding?.isAvailable() == true)
                buildSection("PRIORITY_BOARDING", R.string.label_button_priority, summary.priorityBoardingPendingItem() != null, R.drawable.ic_priority_boarding)
            else null
        )
    }

    /**
     * isAdded drives both the tick and the action text, so the two always agree.
     */
    private fun buildSection(id: String, titleRes: Int, isAdded: Boolean, iconRes: Int) =
        AncillarySelectionSectionViewModel(
            id,
            localizationUtils.get(titleRes),
            "",
            showTick = isAdded,
            hint = null,
            action = localizationUtils.get(if (isAdded) R.string.label_modify else R.string.button_add),
            iconResourceId = iconRes
        )
}
