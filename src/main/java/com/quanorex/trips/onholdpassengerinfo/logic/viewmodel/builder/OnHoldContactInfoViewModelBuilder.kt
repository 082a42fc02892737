/*
 * Builds the contact rows, email and then phone, from the order's primary contact info in
 * TripsState.
 */
package com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class OnHoldContactInfoViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils) {

    /**
     * The ids EMAIL and PHONE are the values OnHoldPassengerInfoActivity.update switches on. Each
     * hint gets a trailing colon, so a label X becomes X:. A null retrieveOrderResponse throws
     * here.
     */
    fun build(tripsState: TripsState): List<FieldViewModel<*>> =
            arrayOf(
                    TextFieldViewModelBuilder("EMAIL")
                            .setHint(String.format("%s:", localizationUtils.get(R.string.option_email)))
                            .setValue(tripsState.retrieveOrderResponse!!.order.primaryContactInfo.email)
                            .build(),
                    TextFieldViewModelBuilder("PHONE")
                            .setHint(String.format("%s:", localizationUtils.get(R.string.hint_phone_number)))
                            .setValue(tripsState.retrieveOrderResponse!!.order.primaryContactInfo.phone)
                            .build()
            ).toList()

}
