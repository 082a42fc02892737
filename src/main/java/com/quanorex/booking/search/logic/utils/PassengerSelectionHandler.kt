/*
 * Enforces the passenger-count rules of the booking search picker by changing the counts held in a
 * list of SelectedPassengerViewModel items, which are looked up by PassengerType.
 * updateAllowedChanges applies a requested count and adjusts other types to keep within the
 * limits. It then calls updateButtonStates to work out each row's plus/minus enablement again, and
 * returns localized notices from getErrorMessagesFor. The rules are that non-infant passengers
 * total at most 9, infants stay at or below adults, and adults do not drop below one. All state
 * lives in the passed view models, and the handler itself holds only the localization lookup.
 */
package com.quanorex.booking.search.logic.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.core.utils.Lists

class PassengerSelectionHandler(private val localizationUtils: LocalizationUtils) {

    private companion object {
        /**
         * Cap on the combined count of all non-infant types; infants are not counted toward it and
         * are bounded by the adult count instead.
         */
        const val MAX_NUMBER_OF_PASSENGERS = 9
    }

    // Applies the new amount for the given passenger type when it is allowed.
    // Infants are limited to the number of adults. When the non-infant total would go over
    // the maximum, another passenger type is reduced by one (children when adults change,
    // adults when any other non-infant type changes).
    fun updateAllowedChanges(passengerType: PassengerType, newAmount: Int, passengerViewModels: List<SelectedPassengerViewModel>): List<String> {
        // An out-of-range request changes nothing, but the button states and messages below are
        // still refreshed.
        if (newAmount in 0..MAX_NUMBER_OF_PASSENGERS) {
            var valueChanged = false
            when (passengerType) {
                PassengerType.ADULT -> {
                    // Zero adults is refused; a nonzero value is accepted even if it pushes the
                    // total past the cap, because the branch below removes one child to make room.
                    valueChanged = newAmount != 0
                    // If there's more infants than adults then set infants to adults
                    if (newAmount < getInfantAmount(passengerViewModels)) {
                        setAmountToType(newAmount, PassengerType.INFANT, passengerViewModels)
                    }
                    // If adults + other non-infant passengers exceed the maximum then reduce children by one
                    if (newAmount + countAllExceptInfantAndAdult(passengerViewModels) > MAX_NUMBER_OF_PASSENGERS) {
                        // Only one child is removed, which is enough for a one-step change: with 5
                        // adults and 4 children, setting adults to 6 gives 6 + 4 = 10 > 9, so
                        // children become 3.
                        val updatedCount = getCount(passengerViewModels, PassengerType.CHILD) - 1
                        // With no children to take away (count 0, or no CHILD entry, which
                        // getCount treats as 0), the adult change is refused.
                        if (updatedCount < 0) {
                            valueChanged = false
                        } else {
                            setAmountToType(updatedCount, PassengerType.CHILD, passengerViewModels)
                        }
                    }
                }
                PassengerType.INFANT -> {
                    // The infant change is accepted only up to the current adult count, and no
                    // other type is adjusted.
                    valueChanged = newAmount <= getAdultAmount(passengerViewModels)
                }
                else -> {
                    // A request of exactly 9 for one of these types is ignored, which leaves room
                    // for at least one adult.
                    if (newAmount != MAX_NUMBER_OF_PASSENGERS) {
                        // The total here includes adults. With 3 adults and 6 children, setting
                        // children to 7 gives 3 + 7 = 10 > 9, so adults drop to 2. If that would
                        // leave no adult, the request is refused.
                        if (countAllExceptInfantAndCurrent(passengerViewModels, passengerType) + newAmount > MAX_NUMBER_OF_PASSENGERS) {
                            val newAdultCount = getAdultAmount(passengerViewModels) - 1
                            if (newAdultCount >= 1) {
                                setAmountToType(newAdultCount, PassengerType.ADULT, passengerViewModels)
                                // If there's now less adults than infants then set infants to adults
                                if (getInfantAmount(passengerViewModels) > newAdultCount) {
                                    setAmountToType(newAdultCount, PassengerType.INFANT, passengerViewModels)
                                }
                                valueChanged = true
                            }
                        } else {
                            valueChanged = true
                        }
                    }
                }
            }
            // The requested type is written last, after any changes made to other types to
            // compensate.
            if (valueChanged) {
                setAmountToType(newAmount, passengerType, passengerViewModels)
            }
        }
        updateButtonStates(passengerViewModels)
        return getErrorMessagesFor(passengerViewModels)
    }


    /**
     * Resets every row to enabled and then disables by type: adults stop at 1 and 9, infants stop
     * at 0 and at the adult count, and other types stop at 0 and 8. Each row depends only on its
     * own count and the adult count, not on the overall non-infant total.
     */
    fun updateButtonStates(viewModels: List<SelectedPassengerViewModel>) {

        Lists.each(viewModels) {
            it.setEnableLess(true)
            it.setEnableMore(true)
        }

        Lists.each(viewModels) {
            if (it.passengerType == PassengerType.ADULT) {
                if (it.count == 1) it.setEnableLess(false)
                if (it.count == MAX_NUMBER_OF_PASSENGERS) {
                    it.setEnableMore(false)
                    // Leaves only this element's lambda, so the loop goes on with the next view
                    // model.
                    return@each
                }
            } else if (it.passengerType == PassengerType.INFANT) {
                if (getAdultAmount(viewModels) == it.count) it.setEnableMore(false)
                if (it.count == 0) {
                    it.setEnableLess(false)
                    return@each
                }
            } else {
                if (it.count == 0) it.setEnableLess(false)
                if (it.count == MAX_NUMBER_OF_PASSENGERS - 1) it.setEnableMore(false)
            }
        }
    }

    /**
     * The !! throws a NullPointerException when the list has no view model of that type, so every
     * type adjusted above must be present in the list.
     */
    private fun setAmountToType(newAmount: Int, type: PassengerType, passengerViewModels: List<SelectedPassengerViewModel>) {
        getAmountOfSelectedPassengers(passengerViewModels, type)!!.count = newAmount
    }

    private fun getInfantAmount(selectedPassengerViewModels: List<SelectedPassengerViewModel>) =
        getCount(selectedPassengerViewModels, PassengerType.INFANT)

    private fun countAllExceptInfantAndAdult(selectedPassengerViewModels: List<SelectedPassengerViewModel>) =
        countAllExceptInfantAndCurrent(selectedPassengerViewModels, PassengerType.ADULT)

    /**
     * Sums the counts of every type except infants and the given type; for example, with ADULT it
     * totals children and any other non-infant types.
     */
    private fun countAllExceptInfantAndCurrent(selectedPassengerViewModels: List<SelectedPassengerViewModel>, current: PassengerType) =
        Lists.filter(selectedPassengerViewModels) { it.passengerType != current && it.passengerType != PassengerType.INFANT }
            .getTotalCount()

    private fun getAdultAmount(selectedPassengerViewModels: List<SelectedPassengerViewModel>) =
        getCount(selectedPassengerViewModels, PassengerType.ADULT)

    /**
     * A missing type counts as 0 instead of failing.
     */
    private fun getCount(selectedPassengerViewModels: List<SelectedPassengerViewModel>, passengerType: PassengerType) =
        getAmountOfSelectedPassengers(selectedPassengerViewModels, passengerType)?.count ?: 0

    private fun List<SelectedPassengerViewModel>.getTotalCount() = Lists.sum(this) { it.count }

    private fun getAmountOfSelectedPassengers(selectedPassengerViewModels: List<SelectedPassengerViewModel>,
                                              passengerType: PassengerType): SelectedPassengerViewModel? =
        Lists.find(selectedPassengerViewModels) { it.passengerType == passengerType }

    /**
     * Returns zero, one or two localized strings: the max-passengers notice when the non-infant
     * total is exactly 9, and the infant notice when infants equal adults. The infant check is
     * skipped when either entry is missing.
     */
    private fun getErrorMessagesFor(passengerViewModels: List<SelectedPassengerViewModel>): List<String> {

        val errorMessages = mutableListOf<String>()

        val totalPassengers = Lists.sum(Lists.filter(passengerViewModels) { it.passengerType != PassengerType.INFANT }) { it.count }
        if (totalPassengers == MAX_NUMBER_OF_PASSENGERS) {
            errorMessages += localizationUtils[R.string.error_max_number_passengers]
        }
        val infants: SelectedPassengerViewModel? = Lists.find(passengerViewModels) { it.passengerType == PassengerType.INFANT }
        val adults: SelectedPassengerViewModel? = Lists.find(passengerViewModels) { it.passengerType == PassengerType.ADULT }
        if (infants != null && adults != null) {
            if (infants.count == adults.count) {
                errorMessages += localizationUtils[R.string.error_max_number_infant_passengers]
            }
        }

        return errorMessages
    }
}
