/*
 * Holds the mutable state of the passenger form flow: the ordered passenger list, contact and
 * registration data, phone codes and loyalty fields, plus an index of which form is showing. While
 * the index points inside the list, a passenger form is showing and currentPassenger returns that
 * entry. Past the end of the list, currentPassenger is null.
 */
package com.quanorex.booking.passengers.logic

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.models.RegisterInfo
import com.quanorex.core.services.loc.responses.entities.PhoneCode

class PassengersInfoPresenterState(
	val passengerInfoList: List<PassengerInfo>,
	var contactInfo: ContactInfo,
	var registerInfo: RegisterInfo,
	val phoneCodes: List<PhoneCode>,
	var avios: String,
	var tierPoints: String
) {

	/**
	 * This is an index into passengerInfoList, and any value at or beyond its size means no
	 * passenger form is showing. For example, with 2 passengers, index 2 gives a null
	 * currentPassenger.
	 */
	var currentFormShowing: Int = 0
	var isOnHold: Boolean = false
	private var attemptedSubmitCurrentForm: Boolean = false

	val currentPassenger: PassengerInfo?
		get() {
			return if (currentFormShowing >= passengerInfoList.size) {
				null
			} else {
				passengerInfoList[currentFormShowing]
			}
		}

	fun hasAttemptedSubmitCurrentForm(): Boolean = attemptedSubmitCurrentForm

	fun setAttemptedSubmitCurrentForm(attemptedSubmitCurrentForm: Boolean) {
		this.attemptedSubmitCurrentForm = attemptedSubmitCurrentForm
	}

	val isShowingPassengerForm get() = passengerInfoList.size > currentFormShowing

	/**
	 * Keeps list order and is empty when no passenger is an adult.
	 */
	val adultPassengersInfo get() = passengerInfoList.filter { it.`is`(PassengerType.ADULT) }
}
