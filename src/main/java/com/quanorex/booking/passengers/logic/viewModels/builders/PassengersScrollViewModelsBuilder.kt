/*
 * Builds the navigation strip of the passengers step: one item per passenger in list order, then a
 * single contact-info item. validForms and currentFormShowing use the same positions, where index
 * i means passenger i and index passengers.size means the contact form, so validForms needs at
 * least passengers.size + 1 entries. Each item shows a green tick when its form is valid and a
 * to-complete label otherwise. It is selected when its index equals currentFormShowing.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.common.views.PassengerItemViewModel

import java.util.Locale

import javax.inject.Inject

import org.apache.commons.lang3.text.WordUtils

class PassengersScrollViewModelsBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {

    fun build(
        currentFormShowing: Int,
        passengers: List<PassengerInfo>,
        validForms: List<Boolean>
    ): List<PassengerItemViewModel> {
        val items: MutableList<PassengerItemViewModel> = passengers.mapIndexed { i, passenger ->
            getPassengerNavigationItem(currentFormShowing, passenger, i, validForms)
        }.toMutableList()
        // The contact item is added last, so its position equals passengers.size.
        items.add(getContactInfoNavigationItem(currentFormShowing, passengers.size, validForms))
        return items
    }

    private fun getContactInfoNavigationItem(
        currentFormShowing: Int,
        passengersSize: Int,
        validForms: List<Boolean>
    ): PassengerItemViewModel {
        val isActive = currentFormShowing == passengersSize
        // Throws IndexOutOfBoundsException when validForms has no entry after the passengers.
        val isValid = validForms[passengersSize]
        return PassengerItemViewModel(
            id = "contact",
            name = localizationUtils.get(R.string.label_contact_info),
            surname = "",
            passengerIcon = R.drawable.ic_note,
            firstIcon = if (isValid) R.drawable.ic_tick_circle_green else null,
            secondIcon = null,
            firstElementValue = if (isValid) {
                null
            } else {
                localizationUtils.get(R.string.label_to_complete)
            },
            secondElementValue = "",
            selected = isActive
        )
    }

    private fun getPassengerNavigationItem(
        currentFormShowing: Int,
        passengerInfo: PassengerInfo,
        index: Int,
        validForms: List<Boolean>
    ): PassengerItemViewModel {
        val passengerLabel = getPassengerLabel(passengerInfo, index)
        val itemIsActive = index == currentFormShowing
        val isFormValid = validForms[index]
        val imageForPassenger = getImageForPassenger(passengerInfo)
        return PassengerItemViewModel(
            id = passengerInfo.id,
            name = passengerLabel,
            surname = "",
            passengerIcon = imageForPassenger,
            firstIcon = if (isFormValid) R.drawable.ic_tick_circle_green else null,
            secondIcon = null,
            firstElementValue = if (isFormValid) {
                null
            } else {
                localizationUtils.get(R.string.label_to_complete)
            },
            secondElementValue = "",
            selected = itemIsActive
        )
    }

    /**
     * A passenger with a name gets the short name plus the surname. Without a name, the localized
     * label is used with {{n}} replaced by the one-based position, so index 0 shows 1.
     */
    private fun getPassengerLabel(passengerInfo: PassengerInfo, index: Int) = when {
        passengerInfo.name.isNullOrEmpty().not() -> {
            getNameLabel(passengerInfo).let {
                if (passengerInfo.surname.isNullOrEmpty().not()) {
                    // The surname is lowercased, and then WordUtils.capitalize uppercases the
                    // first letter of each whitespace-separated word, so "DE LA CRUZ" becomes "De
                    // La Cruz".
                    it + " " + WordUtils.capitalize((passengerInfo.surname ?: "").lowercase(Locale.getDefault()))
                } else {
                    it
                }
            }
        }
        else -> localizationUtils.get(R.string.label_passenger_x).replace("{{n}}", "${index + 1}")
    }

    private fun getNameLabel(passengerInfo: PassengerInfo): String =
        if ((passengerInfo.name ?: "").contains(" ")) {
            // Empty pieces from repeated spaces are dropped, so "ANA  MARIA" still gives two
            // words.
            val arr = (passengerInfo.name ?: "").split(" ".toRegex()).filter { it.isNotEmpty() }
            if (arr.size > 1) {
                // Two or more words become the first word plus the initial of the second; for
                // example, "ANA MARIA LUZ" gives "ana m." before StringUtils.capitalized, and the
                // third word is dropped.
                StringUtils.capitalized("${arr[0]} ${arr[1].first()}.".lowercase(Locale.getDefault()))
            } else {
                // Reached when the name contains spaces but only one real word, such as " ANA ",
                // and the original spacing is kept.
                StringUtils.capitalized((passengerInfo.name ?: "").lowercase(Locale.getDefault()))
            }
        } else {
            StringUtils.capitalized((passengerInfo.name ?: "").lowercase(Locale.getDefault()))
        }

    /**
     * The passenger type string is compared against the PassengerType enum names, and any other
     * value, including null, gets the adult icon.
     */
    fun getImageForPassenger(passenger: PassengerInfo) = when (passenger.passengerType) {
        PassengerType.ADULT.name -> R.drawable.ic_persona
        PassengerType.CHILD.name -> R.drawable.ic_childs
        PassengerType.INFANT.name -> R.drawable.ic_pax_baby
        else -> R.drawable.ic_persona
    }
}
