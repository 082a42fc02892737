/*
 * Contract the presenter uses to drive the claim form: render a view model, switch between fill
 * and confirm modes, open an airport picker with the given choices, and report success or a failed
 * send.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.NewAviosNotAnnotatedViewModel

interface NewAviosNotAnnotatedViewController : BaseViewController {

    /**
     * Keys that tell the presenter which field a value belongs to in onFieldUpdated; ARRIVAL is
     * also compared with lastSelected to choose the picker title.
     */
    enum class Id {
        FIRST_NAME,
        FAMILY_NAME,
        FLIGHTNUMBER,
        TICKETNUMBER,
        ORIGIN,
        DEPARTURE,
        ARRIVAL,
        DATE,
        EMAIL,
        EMAIL_ENABLE,
        LABEL_TITLE,
        LABEL_BUTTON
    }

    fun changeStatus()

    fun update(viewModel: NewAviosNotAnnotatedViewModel)

    fun showAirportPicker(departureCities: List<PickerForDictionaryAirportSelectableBase>)

    fun onSendAviosNotAnnotatedSuccess()

    fun onAlreadyAviosNotAnnotatedSentError(
        error: IberiaCommonError.MembersError.AviosClaim?
    )

}
