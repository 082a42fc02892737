/*
 * Builds the first passenger form state from the booking's fare passengers, a cached copy of
 * earlier filled-in data and the logged user's profile. Each passenger's entry comes from the
 * first source that applies: the user profile for position 0 when logged in, then a cached entry
 * matched by passenger id, then a blank entry. After the list is built, the first infant gets a
 * default guardian. Contact info is then picked from the user, the cache or the market default,
 * and the registration email comes from the cache. Avios and tier points start empty.
 */
package com.quanorex.booking.passengers.logic

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.passengers.logic.models.CachedFilledInfo
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.booking.passengers.logic.models.FrequentFlyer
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.models.RegisterInfo
import com.quanorex.core.models.UserInfo
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.GenderAndTitleMapper
import javax.inject.Inject

/**
 * build reads the fare passengers, security information, phone codes and market from bookingState,
 * and saved data from the cache, on each call, so each result reflects their values at that
 * moment.
 */
class PassengersInfoPresenterStateBuilder @Inject constructor(
	private val bookingState: BookingState,
	private val userStorageService: UserStorageService,
	private val cacheService: CacheService
) {

	fun build(): PassengersInfoPresenterState {
		val passengers = bookingState.fareResponse.passengers
		// A null result means no saved form data. Every passenger except a logged user's first
		// then gets a blank entry, and when no user is logged in, contact info falls back to the
		// market default.
		val filledInfo: CachedFilledInfo? =
			cacheService.get("BOOKING_PASSENGER_INFO_CACHE_KEY", CachedFilledInfo::class.java, false)
		val passengerInfoList = ArrayList<PassengerInfo>(passengers.size)
		// The index is passed along so that only position 0 can take the logged user's profile,
		// and the list keeps the order of the fare passengers.
		for (i in passengers.indices) {
			passengerInfoList.add(
				getPassengerInfoFrom(passengers[i], i, filledInfo, bookingState.securityInformationResponse)
			)
		}
		// This must run after the whole list exists, because the guardian is chosen from position
		// 0.
		fillInfantGuardianInfo(passengerInfoList)
		val contactInfo = getContactInfo(bookingState, filledInfo)
		// Only the cached email carries over into registration. Without a cache, RegisterInfo uses
		// its no-argument defaults.
		val registerInfo = if (filledInfo != null) RegisterInfo(filledInfo.contactInfo.email) else RegisterInfo()
		val phoneCodes = bookingState.getPhoneCodes()
		return PassengersInfoPresenterState(passengerInfoList, contactInfo, registerInfo, phoneCodes, "", "")
	}

	private fun fillInfantGuardianInfo(passengerInfoList: List<PassengerInfo>) {
		if (passengerInfoList.any { it.`is`(PassengerType.INFANT) }) {
			// Recibimo el primer infante
			val infant = passengerInfoList.first { it.`is`(PassengerType.INFANT) }
			// Si el primer passenger es el propio infante no se le asigna guardian.
			// Si no, por defecto el guardian será el primer passenger
			val defaultGuardian = passengerInfoList[0].takeIf { it.id != infant.id } ?: return
			// An existing guardianId, for example one on a cached entry, is kept.
			infant.guardianId ?: run {
				// Si no tiene nada le ponemos al primer passenger.
				infant.guardianId = defaultGuardian.id
			}
		}
	}

	private fun getContactInfo(bookingState: BookingState, filledInfo: CachedFilledInfo?): ContactInfo {
		// isUserLogged is checked again below, so a logged user whose getUserInfo returns null
		// falls through to the cache or market branch.
		val userInfo: UserInfo? = if (userStorageService.isUserLogged()) userStorageService.getUserInfo() else null
		// La info del contact info sale del userInfo o si no de la filledInfo y si no del mercado.
		return if (userStorageService.isUserLogged() && userInfo != null) {
			// User logged.
			val phoneCode: PhoneCode? = bookingState.getPhoneCodes()
				.firstOrNull { it.code == userInfo.phoneCode?.replace("+", "") }
				?: getDefaultPhoneCodeForMarket(bookingState)
			var phone: String = userInfo.phone
			// The country code is stripped only from a phone written with a leading plus. For
			// example, "+1255501" with code "12" becomes "1255501" and then "55501". A phone
			// without a plus is kept as it is.
			if (phone.isNotEmpty() && phone.startsWith("+")) {
				phone = phone.removePrefix("+")
				// Resolves to an empty code when phoneCode or its code is null or empty, and in
				// that case the phone keeps every digit after the plus.
				val phoneCodeRemovePlus = if (phoneCode?.code?.isEmpty() == true) "" else {
					val code = phoneCode?.code
					if (code != null && code.startsWith("+")) {
						code.removePrefix("+")
					} else code ?: ""
				}
				if (phone.startsWith(phoneCodeRemovePlus)) {
					phone = phone.removePrefix(phoneCodeRemovePlus)
				}
			}
			// phoneCode can still be null here when neither the profile nor the market supplies
			// one.
			ContactInfo(phoneCode, phone, userInfo.email, false)
		} else {
			// When no user is logged in, the cached contact info is used whole if present.
			// Otherwise only the market's default phone code is set.
			filledInfo?.contactInfo ?: ContactInfo(getDefaultPhoneCodeForMarket(bookingState), null, null, false)
		}
	}

	private fun getDefaultPhoneCodeForMarket(bookingState: BookingState): PhoneCode? {
		// Null when the booking has no market, which leaves the contact without a phone code.
		return bookingState.getBookingMarket()?.defaultPhoneCode
	}

	private fun getPassengerInfoFrom(
		passenger: Passenger,
		index: Int,
		filledInfo: CachedFilledInfo?,
		securityInformationResponse: GetSecurityInformationResponse
	): PassengerInfo {
		// The user info is read for every passenger, but it is only used at index 0.
		val userInfo = userStorageService.getUserInfo()
		return if (index == 0 && userStorageService.isUserLogged() && userInfo != null) {
			getPassengerInfoWithLoggedUserInfoAdded(
				index, passenger, userInfo, securityInformationResponse, userStorageService.isIBZero()
			)
		} else if (filledInfoExistsForPassenger(passenger, filledInfo)) {
			// The non-null assertion holds because the check just above found a cached entry for
			// this passenger id.
			cleanCachedInfo(passenger, filledInfo!!)
		} else {
			// The blank entry carries only the position, the passenger id and the type name.
			PassengerInfo(index, passenger.passengerId, passenger.passengerType.name)
		}
	}

	private fun cleanCachedInfo(passenger: Passenger, filledInfo: CachedFilledInfo): PassengerInfo {
		val passengerInfo = filledInfo.getPassengerInfoWithId(passenger.passengerId)!!
		// Si no acumula puntos ni son vuelos del usuario, se quita la tarjeta de viajero frecuente
		if (!passengerInfo.isEarnPoints && !passengerInfo.isUserFlights) passengerInfo.frequentFlyer = null
		return passengerInfo
	}

	private fun filledInfoExistsForPassenger(passenger: Passenger, filledInfo: CachedFilledInfo?) =
		filledInfo?.getPassengerInfoWithId(passenger.passengerId) != null

	private fun getPassengerInfoWithLoggedUserInfoAdded(
		index: Int,
		passenger: Passenger,
		userInfo: UserInfo,
		securityInformationResponse: GetSecurityInformationResponse,
		isIBZero: Boolean = false
	): PassengerInfo {
		// Maps the profile's service gender index to a form title.
		val title = GenderAndTitleMapper.getTitleFromServiceGenderIndex(userInfo.gender)
		val securityInformationForPassenger =
			securityInformationResponse.getSecurityInformationForPassenger(passenger.passengerId)
		// Profile doc type "4" picks the first mandatory DNI document type for this passenger, and
		// "6" picks the first NIE one. Any other code, or no matching document, yields null.
		val docTypeId = when (userInfo.docType) {
			"4" -> securityInformationForPassenger?.allMandatoryDocuments?.firstOrNull { it.type.isDNI }?.type
			"6" -> securityInformationForPassenger?.allMandatoryDocuments?.firstOrNull { it.type.isNIE }?.type
			else -> null
		}
		// The resident discount decides how surnames are filled. With it, surname and lastSurname
		// go in separate fields along with the municipality, document number and document type.
		// Without it, the full surname goes in one field and the resident fields stay null. When
		// isIBZero holds, no frequent flyer card is attached.
		return PassengerInfo(
			index,
			passenger.passengerId,
			userInfo.name,
			if (bookingState.hasSelectedResidentDiscount()) userInfo.surname else userInfo.getFullSurname(),
			if (bookingState.hasSelectedResidentDiscount()) userInfo.lastSurname else null,
			passenger.passengerType.name,
			if (isIBZero) null else FrequentFlyer.from(userInfo.frequentFlyer),
			title,
			userInfo.birthDate,
			null,
			if (bookingState.hasSelectedResidentDiscount()) userInfo.residentInfo?.municipalityCode else null,
			null,
			true,
			if (bookingState.hasSelectedResidentDiscount()) userInfo.docNumber else null,
			if (bookingState.hasSelectedResidentDiscount()) docTypeId else null,
			isIBZero
		)
	}
}
