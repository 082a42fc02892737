/*
 * Turns a SearchPresenterState and a check-in flag into the SearchViewModel for the booking search
 * screen: a localized title, an empty-state placeholder, the booking list, a loading flag, locator
 * and surname text fields, and a submit button. The flag chooses between the check-in and trips
 * strings and drawables. Field validity and button enablement both come from the same locator
 * regex and two-character surname rule, which are recomputed on each build call.
 */
package com.quanorex.common.search.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.search.logic.SearchPresenterState
import com.quanorex.common.search.logic.viewmodel.SearchViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder

import javax.inject.Inject

class SearchViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {
    /**
     * Rebuilds the whole view model on each call and caches nothing, so calling it after every
     * state change keeps the fields in step with presenterState. The locator is valid when it is
     * five or six letters or digits, as in AB12C, or three digits, a hyphen and ten digits, as in
     * 123-4567890123. That second form is 14 characters long, which matches the check-in length
     * limit. The submit button repeats this test and also needs a surname of at least two
     * characters, so a surname of "L" keeps it disabled.
     */
    fun build(
        presenterState: SearchPresenterState,
        isCheckin: Boolean
    ) = SearchViewModel(
        title = if (isCheckin) {
            localizationUtils.get(R.string.button_check_in)
        } else {
            localizationUtils.get(R.string.title_trips)
        },
        placeholder = buildPlaceholder(
            presenterState = presenterState,
            isCheckin = isCheckin
        ),
        bookingList = presenterState.userBookings,
        showLoading = presenterState.isLoading,
        locator = TextFieldViewModelBuilder("LOCATOR")
            .setHint(
                if (isCheckin){
                    // In check-in the hint mentions tickets as well, which fits the longer
                    // 14-character limit set below.
                    localizationUtils.get(R.string.hint_locator_or_ticket)}
                else{
                    localizationUtils.get(R.string.hint_locator)
                }
            )
            .setValue(presenterState.locator)
            .setVisible(true)
            .setValid("[a-zA-Z0-9]{5,6}|[0-9]{3}-[0-9]{10}".toRegex().matches(presenterState.locator))
            .setLength(if (isCheckin) 14 else 6)
            .setDirty(presenterState.dirtyForm)
            .setEraseIcon(true)
            .setExtraIcon(true)
            .setExtraIconSrc(R.drawable.ic_warn_red)
            .build(),
        surname = TextFieldViewModelBuilder("SURNAME")
            .setHint(localizationUtils.get(R.string.hint_surname))
            .setValue(presenterState.surname)
            .setVisible(true)
            .setValid(presenterState.surname.length >= 2)
            .setLength(49)
            .setDirty(presenterState.dirtyForm)
            .setEraseIcon(true)
            .build(),
        submitButton = ButtonFieldViewModelBuilder()
            .setValue(
                if (isCheckin) localizationUtils.get(R.string.button_check_in)
                else localizationUtils.get(R.string.button_search_booking)
            )
            .setEnabled(
                presenterState.surname.length >= 2
                        && "[a-zA-Z0-9]{5,6}|[0-9]{3}-[0-9]{10}".toRegex().matches(presenterState.locator)
            )
            .setVisible(true)
            .build()
    )

    /**
     * The placeholder is visible only when there are no bookings and nothing is loading, so an
     * empty list during a fetch does not show the empty-state art. The title and message go into
     * id and hint, and the drawable goes into value.
     */
    private fun buildPlaceholder(presenterState: SearchPresenterState, isCheckin: Boolean): FieldViewModel<Int> {
        return if (isCheckin) {
            FieldViewModel(
                id = localizationUtils.get(R.string.label_checkin_search_placeholder_title),
                hint = localizationUtils.get(R.string.label_checkin_search_placeholder_msg),
                value = R.drawable.ic_checkin_placeholder,
                visible = presenterState.userBookings.isEmpty() && !presenterState.isLoading,
                true,
                true,
                false
            )
        } else {
            FieldViewModel(
                id = localizationUtils.get(R.string.label_trips_search_placeholder_title),
                hint = localizationUtils.get(R.string.label_trips_search_placeholder_msg),
                value = R.drawable.ic_trips_placeholder,
                visible = presenterState.userBookings.isEmpty() && !presenterState.isLoading,
                true,
                true,
                false
            )
        }
    }
}
