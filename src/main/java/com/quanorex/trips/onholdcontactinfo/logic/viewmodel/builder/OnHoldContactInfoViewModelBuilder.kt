/*
 * Turns the order's primary contact into two text fields with ids "EMAIL" and "PHONE". The
 * activity matches those exact ids to choose the widget for each field, so both sides must keep
 * the same strings.
 */
package com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class OnHoldContactInfoViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils){
    fun build(tripsState: TripsState): List<FieldViewModel<*>> {
        val result = mutableListOf<FieldViewModel<*>>()

        // When the response, order or primary contact is missing, this returns an empty list, so
        // the screen binds nothing instead of failing.
        if ((tripsState.retrieveOrderResponse == null || tripsState.retrieveOrderResponse?.order == null
                || tripsState.retrieveOrderResponse?.order?.primaryContactInfo == null)) {
            return result
        }
            // The hint is the localized label followed by a colon, so a label of Email becomes
            // "Email:".
            result.add(TextFieldViewModelBuilder("EMAIL")
                .setHint(
                    String.format(
                        "%s:", localizationUtils.get(R.string.option_email))
                )
                .setValue(tripsState.retrieveOrderResponse!!.order.primaryContactInfo.email).build()
            )


            result.add(TextFieldViewModelBuilder("PHONE")
                .setHint(String.format(
                    "%s:", localizationUtils.get(R.string.hint_phone_number))
                )
                .setValue(tripsState.retrieveOrderResponse!!.order.primaryContactInfo.phone).build()
            )

            return result
        }
    }
