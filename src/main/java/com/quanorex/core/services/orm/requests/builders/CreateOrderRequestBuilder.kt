/*
 * Assembles a CreateOrderRequest from the booking state and the passenger form state. build takes
 * the response id and offer items from the fare response, maps each passenger to an
 * OrderPassengerInfo, and adds the primary contact and an on-hold flag. For each passenger, the
 * security information looked up by passenger id decides which optional fields are sent: document,
 * birth date, title or gender, resident data and large-family data. Several helpers dereference
 * that security information with !!, so every passenger needs an entry in the security response
 * before build is called.
 */
package com.quanorex.core.services.orm.requests.builders

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.passengers.logic.PassengersInfoPresenterState
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.core.services.orm.requests.CreateOrderRequest
import com.quanorex.core.services.orm.requests.entities.LargeFamilyDiscountInfo
import com.quanorex.core.services.orm.requests.entities.OrderPassengerInfo
import com.quanorex.core.services.orm.requests.entities.ResidentDiscountInfo
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.OrderOfferItem
import com.quanorex.core.services.orm.responses.entities.create.IdInfo
import com.quanorex.core.services.orm.responses.entities.create.PersonalInfo
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.services.trm.responses.entities.RequiredField

import javax.inject.Inject

import org.joda.time.LocalDate

class CreateOrderRequestBuilder
@Inject
constructor() {

  fun build(bookingState: BookingState,
            presenterState: PassengersInfoPresenterState): CreateOrderRequest {
    val contactInfo = getContactInfo(presenterState)

    return CreateOrderRequest(
        shoppingResponseId = bookingState.fareResponse.responseId,
        offerItems = getOrderOfferItems(bookingState),
        passengers = presenterState.passengerInfoList.map {
          getOrderPassengerInfo(bookingState, it)
        },
        primaryContact = contactInfo,
        onHold = bookingState.freeOnHold || bookingState.paymentOnHold)
  }

  private fun getOrderOfferItems(bookingState: BookingState): List<OrderOfferItem> {
    // Only the items of firstOffer are sent, each reduced to its item id and passenger ids.
    return bookingState.fareResponse.firstOffer.offerItems
        .map { OrderOfferItem(it.offerItemId, it.passengerIds) }
  }

  private fun getContactInfo(
      passengersInfoPresenterState: PassengersInfoPresenterState): PrimaryContactInfo {
    val contactInfo = passengersInfoPresenterState.contactInfo
    // The phone code is passed as the prefix to strip from the number. A missing phone, code or
    // email is sent as an empty string, never as null.
    val phone = contactInfo.phoneNumber
        ?.let { StringUtils.cleanPrefixFromString(it, contactInfo.phoneCode?.code) } ?: ""
    val countryCode = contactInfo.phoneCode?.code ?: ""
    val email = contactInfo.email ?: ""
    return PrimaryContactInfo(phonePrefix = countryCode, email = email, phone = phone)
  }

  private fun getOrderPassengerInfo(bookingState: BookingState,
                                    passengerInfo: PassengerInfo): OrderPassengerInfo {
    val securityInformation = bookingState.securityInformationResponse
        .getSecurityInformationForPassenger(passengerInfo.id)
    // Arguments are positional; the third one is always sent as null.
    return OrderPassengerInfo(
        passengerInfo.id,
        passengerInfo.passengerType,
        null,
        getDocumentInfo(passengerInfo, securityInformation),
        getPersonalInfo(passengerInfo, securityInformation,
            bookingState.hasSelectedResidentDiscount()),
        getRelatedPassengerId(passengerInfo),
        getFrequentFlyer(passengerInfo),
        getResidentInfo(securityInformation, passengerInfo),
        getLargeFamilyInfo(securityInformation, passengerInfo))
  }

  private fun getFrequentFlyer(passengerInfo: PassengerInfo): FrequentFlyerInfo? {
    val frequentFlyer = passengerInfo.frequentFlyer
    // A passenger who has neither user flights nor earn points set gets no frequent flyer entry,
    // even with a stored card.
    if (!passengerInfo.isUserFlights && !passengerInfo.isEarnPoints) {
      return null
    }
    // Both a company and a non-empty number are needed; a number of "" yields null.
    return if (frequentFlyer?.company != null && frequentFlyer.number?.isNotEmpty() == true) {
      FrequentFlyerInfo(company = frequentFlyer.company,
          number = frequentFlyer.number)
    } else {
      null
    }
  }

  private fun getLargeFamilyInfo(securityInformation: AdultSecurityInformation?,
                                 passengerInfo: PassengerInfo): LargeFamilyDiscountInfo? {
    // Either requirement sends both values together, and either value may still be null.
    return if (securityInformation!!.requiredFields.requires(RequiredField.LARGE_FAMILY_NUMBER)
        || securityInformation.requiredFields.requires(RequiredField.COMMUNITY_CODE)) {
      LargeFamilyDiscountInfo(passengerInfo.communityCode,
          passengerInfo.largeFamilyNumber)
    } else {
      null
    }
  }

  private fun getResidentInfo(adultSecurityInformation: AdultSecurityInformation?,
                              passengerInfo: PassengerInfo): ResidentDiscountInfo? {
    val number = getResidentNumber(adultSecurityInformation, passengerInfo)
    // The municipality code is sent only when the security info requires it.
    val municipalityCode = if (adultSecurityInformation!!.requiredFields.requires(
        RequiredField.MUNICIPALITY_CODE)) {
      passengerInfo.municipalityCode
    } else {
      null
    }
    // If, for example, the municipality code is required but unset and the document asks for no
    // resident number, both parts are null and no resident info is sent.
    return if (number != null || municipalityCode != null) {
      ResidentDiscountInfo(municipalityCode, number)
    } else {
      null
    }
  }

  private fun getResidentNumber(adultSecurityInformation: AdultSecurityInformation?,
                                passengerInfo: PassengerInfo) =
      if (passengerInfo.mandatoryDocument != null &&
          requiresResidentNumber(adultSecurityInformation, passengerInfo)) {
        passengerInfo.mandatoryDocument!!.residentNumber
      } else {
        null
      }

  // Without a mandatory document this returns false and never touches the security info; otherwise
  // it checks the required fields that allMandatoryDocuments lists for that document type.
  fun requiresResidentNumber(adultSecurityInformation: AdultSecurityInformation?,
                             passengerInfo: PassengerInfo): Boolean = when {
    passengerInfo.mandatoryDocument == null -> false
    else -> adultSecurityInformation!!.allMandatoryDocuments.getRequiredFieldsForDocument(
        passengerInfo.mandatoryDocument!!.type).contains(RequiredDocumentField.RESIDENT_NUMBER)
  }

  private fun getDocumentInfo(passengerInfo: PassengerInfo,
                              securityInformation: AdultSecurityInformation?) =
      passengerInfo.mandatoryDocument?.let {
        // Unlike the other helpers, this one tolerates null security info: a missing or empty
        // allMandatoryDocuments drops the document even when the passenger entered one.
        return@let if (securityInformation?.allMandatoryDocuments == null
            || securityInformation.allMandatoryDocuments.size == 0) {
          null
        } else {
          IdInfo(type = it.type.code, number = it.number)
        }
      }

  private fun getRelatedPassengerId(passengerInfo: PassengerInfo): String? {
    // Only infants point at another passenger, through guardianId.
    return if (passengerInfo.`is`(PassengerType.INFANT)) {
      passengerInfo.guardianId
    } else {
      null
    }
  }

  private fun getPersonalInfo(passengerInfo: PassengerInfo,
                              securityInformation: AdultSecurityInformation?,
                              hasSelectedResidentDiscount: Boolean): PersonalInfo {
    // The second surname is kept only when a resident discount is selected and the value is
    // non-empty; otherwise null is sent.
    val lastSurname = passengerInfo.lastSurname?.let {
      if (hasSelectedResidentDiscount && it.isNotEmpty()) it else null
    }
    // Infants send gender but no title, and every other type sends title but no gender. Name and
    // surname must be non-null for every passenger.
    return if (passengerInfo.`is`(PassengerType.INFANT)) {
      PersonalInfo(firstName = passengerInfo.name!!,
          firstSurname = passengerInfo.surname!!,
          lastSurname = lastSurname,
          birthDate = getBirthDate(passengerInfo, securityInformation),
          title = null,
          gender = getGender(passengerInfo, securityInformation))
    } else {
      PersonalInfo(firstName = passengerInfo.name!!,
          firstSurname = passengerInfo.surname!!,
          lastSurname = lastSurname,
          birthDate = getBirthDate(passengerInfo, securityInformation),
          title = getTitle(passengerInfo, securityInformation),
          gender = null)
    }
  }

  private fun getTitle(passengerInfo: PassengerInfo,
                       securityInformation: AdultSecurityInformation?): String? {
    // The title's name is sent only when the security info requires TITLE and the passenger has
    // one.
    return if (securityInformation!!.requiredFields.requires(RequiredField.TITLE)
        && passengerInfo.title != null) {
      passengerInfo.title!!.name
    } else {
      null
    }
  }

  private fun getBirthDate(passengerInfo: PassengerInfo,
                           securityInformation: AdultSecurityInformation?): LocalDate? {
    // The document check reads mandatoryDocuments, not allMandatoryDocuments. If it fails, the
    // generic BIRTH_DATE requirement is checked next, so either source is enough to send the date.
    if (passengerInfo.mandatoryDocument != null
        && securityInformation!!.mandatoryDocuments.getRequiredFieldsForDocument(
            passengerInfo.mandatoryDocument!!.type).contains(RequiredDocumentField.BIRTH_DATE)) {
      return passengerInfo.birthDate
    } else if (securityInformation!!.requiredFields.requires(RequiredField.BIRTH_DATE)) {
      return passengerInfo.birthDate
    } else {
      return null
    }
  }

  private fun getGender(passengerInfo: PassengerInfo, securityInformation: AdultSecurityInformation?): String? {
    // Gender is sent by name only when the security info requires GENDER and a value was chosen.
    return if (securityInformation!!.requiredFields.requires(RequiredField.GENDER)
        && passengerInfo.gender != null) {
      passengerInfo.gender!!.name
    } else {
      null
    }
  }
}
