/*
 * Builds one email row per non-infant passenger and attaches the infant whose id matches theirs.
 * One path takes a single email, which only the first row shows. The other path fills every row
 * from additional information matched by passenger id. In both paths the first row is always
 * enabled, and later rows are enabled only while the filled flag is false. Copy-link appears only
 * on the first row, and only when there are several adults.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel
import com.quanorex.checkin.models.AdditionalInformation
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument
import com.quanorex.checkin.models.boardingPasses.BoardingPassPassengerBasicInfo
import com.quanorex.core.utils.Lists

import javax.inject.Inject

class PassengerEmailItemViewModelFactory @Inject constructor(private val localizationUtils: LocalizationUtils){

	fun get(
		index: Int,
		numberOfPassengers: Int,
		boardingPassPassenger: BoardingPassPassengerBasicInfo,
		infant: BoardingPassPassengerBasicInfo?,
		receivedEmail: String?,
		finalUserInfoFilled: Boolean
	): PassengerEmailItemViewModel {
		val isFirstFilledEmail = index == 0
		// Example with 3 adults: index 0 gets copy-link and the email if it is non-empty, while
		// indexes 1 and 2 get a null email and no copy-link.
		val showEmail = index == 0 && !receivedEmail.isNullOrEmpty()
		val showCopyLink = numberOfPassengers > 1 && index == 0
		val isEnabled = shouldItemViewBeEnabled(index, finalUserInfoFilled)

		val passengerName = boardingPassPassenger.displayName
		val infantId = infant?.id
		val infantName = infant?.getInfantDisplayName(localizationUtils)

		return PassengerEmailItemViewModel(
						boardingPassPassenger.id,
						infantId,
						passengerName,
						infantName,
						if (showEmail) receivedEmail else null,
						showCopyLink,
						showEmail && showCopyLink,
						isFirstFilledEmail,
						isEnabled)
	}

	fun get(
		index: Int,
		numberOfPassengers: Int,
		boardingPassPassenger: BoardingPassPassengerBasicInfo,
		infant: BoardingPassPassengerBasicInfo?,
		additionalInformationForSelectedPassangers: List<AdditionalInformation>?,
		finalUserInfoFilled: Boolean
	): PassengerEmailItemViewModel {
		val isFirstFilledEmail = index == 0
		val showCopyLink = numberOfPassengers > 1 && index == 0
		val isEnabled = shouldItemViewBeEnabled(index, finalUserInfoFilled)
		val passengerName = boardingPassPassenger.displayName
		val infantId = infant?.id
		val infantName = infant?.getInfantDisplayName(localizationUtils)
		// Matches additional information by passenger id, not by position in the list.
		val currentPassangerEmail = Lists.first(additionalInformationForSelectedPassangers) { it.id == boardingPassPassenger.id }

		return PassengerEmailItemViewModel(
				boardingPassPassenger.id,
				infantId,
				passengerName,
				infantName,
				getCurrentPassengersEmail(currentPassangerEmail),
				showCopyLink,
				false,
				isFirstFilledEmail,
				isEnabled)
	}

	private fun getCurrentPassengersEmail(currentPassengerAdditionalInformation: AdditionalInformation?): String {
		// Yields "" when there is no matching information or no disruption contact.
		return if (currentPassengerAdditionalInformation == null || currentPassengerAdditionalInformation.disruptionContact==null) "" else { currentPassengerAdditionalInformation.disruptionContact!!.email }

	}

	private fun BoardingPassPassengerBasicInfo.getInfantDisplayName(localizationUtils: LocalizationUtils): String =
			localizationUtils.get(R.string.label_infant_name).replace("{{name}}", this.displayName)

	private val BoardingPassPassengerBasicInfo.displayName: String
		get() = StringUtils.capitalizedAllWords("$name $surname")

	fun getAll(boardingPassDocument: BoardingPassDocument, email: String?): List<PassengerEmailItemViewModel> {

		val passengers = boardingPassDocument.passengers

		// A non-empty email also marks the info as filled, so every row after the first is
		// disabled.
		val showEmail = !email.isNullOrEmpty()
		val nonInfantPassengers = passengers.filterNot { it.isInfant }
		return Lists.mapOrdered(nonInfantPassengers) { passenger, index ->
			get(index, nonInfantPassengers.size, passenger, getInfant(passengers, passenger), email, showEmail)
		}
	}

	fun getAll(boardingPassDocument: BoardingPassDocument, additionalInformationForSelectedPassengers: List<AdditionalInformation>?): List<PassengerEmailItemViewModel> {

		val passengers = boardingPassDocument.passengers

		// Only the first entry's disruption-contact email decides this. A null or empty list, a
		// null contact or an empty email all give false.
		val showEmail = !additionalInformationForSelectedPassengers
				?.map{ it.disruptionContact}
				?.let{
					if(it.isEmpty()){
						""
					} else {
						if(it[0]!=null) {
							it[0]!!.email
						} else {
							""
						}
					}
				}
				.isNullOrEmpty()
		// Infants get no row of their own, so index and count cover adults only.
		val nonInfantPassengers = passengers.filterNot { it.isInfant }
		return Lists.mapOrdered(nonInfantPassengers) { passenger, index ->
			get(index, nonInfantPassengers.size, passenger, getInfant(passengers, passenger), additionalInformationForSelectedPassengers, showEmail)
		}
	}
	private val BoardingPassPassengerBasicInfo.isInfant: Boolean get() = type == "INFANT"

	/**
	 * The first matching infant wins, and an adult with none gets null.
	 */
	private fun getInfant(passengers: List<BoardingPassPassengerBasicInfo>, passenger: BoardingPassPassengerBasicInfo): BoardingPassPassengerBasicInfo? {
		return passengers
				.firstOrNull { possibleInfant -> isInfantForAdult(passenger, possibleInfant) }
	}

	// An infant's id is its adult's id with an "_INF" suffix
	private fun isInfantForAdult(
			passenger: BoardingPassPassengerBasicInfo,
			possibleInfant: BoardingPassPassengerBasicInfo
	): Boolean {

		return possibleInfant.run {
			// replace strips every "_INF" in the id, and the candidate must also have type INFANT.
			isInfant && possibleInfant.id.replace("_INF", "") == passenger.id
		}
	}

	/**
	 * Example: index 0 gives true, while index 1 gives true only when finalUserInfoFilled is
	 * false.
	 */
	fun shouldItemViewBeEnabled(index: Int, finalUserInfoFilled: Boolean): Boolean {
		return when {
			index == 0 -> true
			else -> !finalUserInfoFilled
		}
	}

}
