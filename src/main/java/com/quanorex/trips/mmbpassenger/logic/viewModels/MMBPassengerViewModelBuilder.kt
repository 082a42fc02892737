/*
 * Builds an MMBPassengerViewModel for the passenger currently selected in TripsState, using the
 * retrieved order held in that state. build first turns the order data into display strings: the
 * linked infant, ticket numbers, contact data, frequent flyer data, emergency contact and special
 * needs. Each of these falls back to the localized unspecified label when it has nothing to show.
 * build then reads the passenger's flags on every slice to decide which sections can be edited.
 * Contact, emergency, frequent flyer and special needs sections are left out (null) only when they
 * cannot be edited and also show the unspecified label. Otherwise they are shown, with an arrow
 * when they can be edited.
 */
package com.quanorex.trips.mmbpassenger.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.common.net.entities.Status
import com.quanorex.common.viewModels.InfoSectionViewModel
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.Ticket
import com.quanorex.core.services.orm.responses.entities.retrieve.EmergencyContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.Flag
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialNeedOrderItem
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class MMBPassengerViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils
) {

    /**
     * Requires retrieveOrderResponse to be non-null. Otherwise the !! on the next line throws a
     * NullPointerException before anything is built.
     */
    fun build(tripsState: TripsState): MMBPassengerViewModel {
        // Null when no infant is linked to this passenger. A non-null value switches the passenger
        // type to "INFANT", adds infant tickets and icons, and fills babyName.
        val baby = tripsState.retrieveOrderResponse!!.passengers.getBaby(tripsState.currentMMBPassengerSelected.passengerId)
        val tickets = tripsState.retrieveOrderResponse?.tickets.getTickets(tripsState.currentMMBPassengerSelected.passengerId, baby)

        val contactDataElements = tripsState.currentMMBPassengerSelected.contactInfo.getContactData()
        val frequentFlyerInfo = tripsState.currentMMBPassengerSelected.frequentFlyerInfo.getFrequentFlyerInfo()
        val emergencyContactInfo = tripsState.currentMMBPassengerSelected.emergencyContactInfo.getEmergencyContact()
        val specialNeeds = tripsState.retrieveOrderResponse!!.order.orderItems.getSpecialNeeds(tripsState.currentMMBPassengerSelected.passengerId)

        val relatedContentList = tripsState.retrieveOrderResponse?.relatedContent?.firstOrNull {
            it.key == "APIS_DOCUMENT_INFO"
        }
        val apisStatus = if (relatedContentList != null) {
            listOf(localizationUtils.get(R.string.label_incomplete))
        } else {
            listOf(localizationUtils.get(R.string.label_complete))
        }

        // All flags start false, so a passenger with no flag entries on any slice gets no editable
        // sections.
        var isContactDataModEnabled = false
        var isEmergencyContactModEnabled = false
        var isFrequentFlyerModEnabled = false
        var isSpecialNeedsModEnabled = false
        var isPassengerNameCorrectionEnabled = false

        // Slices are read in order, and each matching flag overwrites the earlier value. For
        // example, CONTACT_DATA_MODIFICATION enabled on slice 1 but disabled on slice 2 ends as
        // false.
        tripsState.retrieveOrderResponse!!.order.slices.forEach { slice: RetrieveSlice ->
            val passengerSlice = slice.passengerFlags?.firstOrNull { it.passengerId == tripsState.currentMMBPassengerSelected.passengerId }

            passengerSlice?.flags?.forEach { flag: Flag ->
                when (flag.type) {
                    Order.OrderOptionalInformation.CONTACT_DATA_MODIFICATION -> isContactDataModEnabled = flag.enabled
                    Order.OrderOptionalInformation.EMERGENCY_CONTACT_MODIFICATION -> isEmergencyContactModEnabled = flag.enabled
                    Order.OrderOptionalInformation.FREQUENT_FLYER_MODIFICATION -> isFrequentFlyerModEnabled = flag.enabled
                    Order.OrderOptionalInformation.SPECIAL_NEEDS_MODIFICATION -> isSpecialNeedsModEnabled = flag.enabled
                    Order.OrderOptionalInformation.PASSENGER_NAME_CORRECTION -> isPassengerNameCorrectionEnabled = flag.enabled
                    else -> {}
                }
            }
        }

        // For example, with contact editing disabled and null contact info, getContactData returns
        // only the unspecified label, so contactSection is null. If editing were enabled, the same
        // label would be shown with an arrow.
        return MMBPassengerViewModel(
            passengerType = tripsState.currentMMBPassengerSelected.getPassengerType().getPaxType(baby),
            title = StringUtils.capitalizedAllWords(tripsState.currentMMBPassengerSelected.getFullName()),
            babyName = baby.getBabyName(),
            canChangeName = isPassengerNameCorrectionEnabled,
            contactSection = if (isContactDataModEnabled.not() && contactDataElements.isUnspecified()) null
            else InfoSectionViewModel(
                header = localizationUtils.get(R.string.title_contact_data),
                elements = contactDataElements.map { InfoSectionViewModel.ElementViewModel(icon = null, text = it) },
                showArrow = isContactDataModEnabled,
                subText = localizationUtils.get(R.string.label_mmb_pax_contact_subtext)
            ),
            emergencyContactSection = if (isEmergencyContactModEnabled.not() && emergencyContactInfo.isUnspecified()) null
            else InfoSectionViewModel(
                header = localizationUtils.get(R.string.hint_emergency_contact),
                elements = emergencyContactInfo.map { InfoSectionViewModel.ElementViewModel(icon = null, text = it) },
                showArrow = isEmergencyContactModEnabled,
                subText = localizationUtils.get(R.string.label_mmb_pax_emergency_subtext)
            ),
            freqFlyerSection = if (isFrequentFlyerModEnabled.not() && frequentFlyerInfo.isUnspecified()) null
            else InfoSectionViewModel(
                header = localizationUtils.get(R.string.label_frequent_flyer_number),
                elements = frequentFlyerInfo.map { InfoSectionViewModel.ElementViewModel(icon = null, text = it) },
                showArrow = isFrequentFlyerModEnabled,
                subText = null
            ),
            ticketsSection = if (tickets.map { it.text }.isUnspecified()) null
            else InfoSectionViewModel(
                header = localizationUtils.get(R.string.label_ticket_number),
                elements = tickets,
                showArrow = false,
                subText = null
            ),
            apisSection = if ((tripsState.securityInfoForMMBPassenger?.requiredFields?.size ?: 0) > 0) {
                // Shown only when the security info lists at least one required field, whatever
                // the flags say. It always has an empty header and an arrow.
                InfoSectionViewModel(
                    header = "",
                    elements = listOf(InfoSectionViewModel.ElementViewModel(icon = null, text = localizationUtils.get(R.string.label_apis_title))),
                    showArrow = true,
                    subText = null
                )
            } else null,
            specialNeedsSection = if (isSpecialNeedsModEnabled.not() && specialNeeds.map { it.text }.isUnspecified()) null
            else InfoSectionViewModel(
                header = localizationUtils.get(R.string.label_special_needs),
                elements = specialNeeds,
                showArrow = isSpecialNeedsModEnabled,
                subText = null
            )
        )
    }

    /**
     * Keeps order items whose type string is "specialNeed" and casts them. Any such item that is
     * not a SpecialNeedOrderItem makes the cast throw ClassCastException.
     */
    private fun List<OrderItem>.getSpecialNeeds(passengerId: String) = filter {
        it.type == "specialNeed"
    }.map {
        it as SpecialNeedOrderItem
    }.filter {
        it.passengerId == passengerId
    }.distinctBy {
        // Two items with the same service code produce one row, and the first item's status
        // decides the icon.
        it.serviceCode
    }.map { specialNeedsSsrOrderItem: SpecialNeedOrderItem ->
        InfoSectionViewModel.ElementViewModel(
            icon = specialNeedsSsrOrderItem.status.getIconFromStatus(),
            text = when (specialNeedsSsrOrderItem.serviceCode) {
                "BLND" -> localizationUtils.get(R.string.label_special_need_blind)
                "DEAF" -> localizationUtils.get(R.string.label_special_need_deaf_v2)
                "DPNA" -> localizationUtils.get(R.string.label_special_need_intelectual)
                "SVAN" -> localizationUtils.get(R.string.title_support_animal)
                "WCHC" -> localizationUtils.get(R.string.label_special_need_wheelchair)
                "WCHR" -> localizationUtils.get(R.string.label_special_need_wheelchair)
                "WCHS" -> localizationUtils.get(R.string.label_special_need_wheelchair)
                else -> localizationUtils.get(R.string.label_unspecified)
            }
        )
    }.ifEmpty {
        // The single unspecified row lets build hide the section when it cannot be edited.
        // Unmatched service codes above also produce this label.
        listOf(InfoSectionViewModel.ElementViewModel(icon = null, text = localizationUtils.get(R.string.label_unspecified)))
    }

    /**
     * An adult with a linked infant is reported as "INFANT". Every other combination uses the enum
     * name, such as "ADULT".
     */
    private fun PassengerType.getPaxType(baby: RetrievePassenger?): String =
        if (this == PassengerType.ADULT && baby != null) {
            "INFANT"
        } else {
            this.name
        }

    private fun FrequentFlyerInfo?.getFrequentFlyerInfo(): List<String> =
        if (this != null) {
            // Company and number go into a single element, split by a newline. Null parts become
            // empty, so a null company with number "123" yields "\n123".
            listOf("${this.company.orEmpty()}\n${this.number.orEmpty()}")
        } else {
            listOf(localizationUtils.get(R.string.label_unspecified))
        }

    /**
     * Only passengers of type INFANT whose relatedPassengerId matches are considered. The first
     * match wins.
     */
    private fun List<RetrievePassenger>.getBaby(currentPaxId: String) =
        firstOrNull {
            it.getPassengerType() == PassengerType.INFANT && it.relatedPassengerId == currentPaxId
        }

    /**
     * Lists the passenger's first ticket number, then every ticket number of the infant's tickets.
     * It falls back to a single unspecified row when nothing was found.
     */
    private fun List<Ticket>?.getTickets(
        passengerId: String,
        baby: RetrievePassenger?
    ): List<InfoSectionViewModel.ElementViewModel> {
        val mutableList = mutableListOf<InfoSectionViewModel.ElementViewModel>()
        //adult ticket
        this?.firstOrNull {
            it.passengerId == passengerId
        }?.ticketNumbers?.firstOrNull()?.let {
            mutableList.add(InfoSectionViewModel.ElementViewModel(
                icon = if (baby != null) R.drawable.ic_passenger_red else null,
                text = it
            ))
        }
        //infant tickets
        baby?.let { infant: RetrievePassenger ->
            this?.filter {
                it.passengerId == infant.passengerId
            }.orEmpty().forEach {
                // The index restarts for each Ticket. So two infant tickets with two numbers each
                // put the baby icon on the first and third rows added here.
                it.getAllTickets().forEachIndexed { index, ticketNumber ->
                    mutableList.add(InfoSectionViewModel.ElementViewModel(
                        icon = if (index == 0) {
                            //show icon to the first one
                            R.drawable.ic_pax_baby
                        } else {
                            null
                        },
                        text = ticketNumber
                    ))
                }
            }
        }
        // Without this row, build could not recognise an empty ticket list as unspecified, and the
        // tickets section would still be shown.
        if (mutableList.isEmpty()) {
            mutableList.add(InfoSectionViewModel.ElementViewModel(null, localizationUtils.get(R.string.label_unspecified)))
        }
        return mutableList
    }

    /**
     * Codes fall into three icon groups. Any code not listed gets no icon.
     */
    private fun Status.getIconFromStatus(): Int? = when (code) {
        "HK",
        "RR",
        "TK",
        "KK",
        "KL" -> R.drawable.ic_tick_green_padded
        "HL",
        "HN",
        "SA",
        "NN" -> R.drawable.ic_warn_orange
        "HX",
        "UC",
        "UN",
        "XX",
        "NO" -> R.drawable.ic_cancel_red
        else -> null
    }

    /**
     * Returns true when any entry equals the label. So a list that mixes real values with the
     * label also counts as unspecified.
     */
    private fun List<String>.isUnspecified(): Boolean {
        return contains(localizationUtils.get(R.string.label_unspecified))
    }

    private fun EmergencyContactInfo?.getEmergencyContact(): List<String> {
        // Falls back only when both name and phone are null. For example, name null, surname "Lee"
        // and phone null gives the unspecified label, even though a surname exists.
        return if (this?.name == null && this?.phone == null) {
            listOf(localizationUtils.get(R.string.label_unspecified))
        } else {
            // The receiver is non-null in this branch, because a null receiver makes both checks
            // above true. Trimming removes the space when the name or surname is empty, and a null
            // phone is dropped.
            listOfNotNull("${this!!.name.orEmpty()} ${this.surname.orEmpty()}".trim(), this.phone)
        }
    }

    private fun OrderContactInfo?.getContactData(): List<String> =
        if (this?.email == null && this?.phone == null) {
            listOf(localizationUtils.get(R.string.label_unspecified))
        } else {
            listOfNotNull(this!!.email, this.phone)
        }

    private fun RetrievePassenger?.getBabyName() = if (this != null) {
        // The name is prefixed with "+ " and then capitalized word by word. A missing infant gives
        // a null babyName.
        StringUtils.capitalizedAllWords("+ ${this.getFullName()}")
    } else {
        null
    }
}
