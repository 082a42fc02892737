/*
 * Holds the editable contact and address fields of an address form in a mutable data class. The
 * class is seeded from the user's stored contact details and turned into three request shapes.
 * init copies values from UserState's contactDetails, and get lets view code read one field by the
 * view controller's Id. toIBPReq, toZeroReq and createPersonalDataRequest map the same fields to
 * ContactDetailsAPIModel, ContactDeatailZeroResponse and PersonalDataModel. None of these methods
 * reads or writes isDirty.
 */
package com.quanorex.user.addressInfo.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.PhoneModel
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.core.services.pzmm.mbm.responses.ContactDeatailZeroResponse
import com.quanorex.user.addressInfo.ui.AddressInfoViewController
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.info.logic.entities.ContactDetailsAPIModel

/**
 * Fields are var so callers can update them in place. province and provinceLabel are separate
 * fields, but get and every converter below read only provinceLabel.
 */
data class AddressInfoPresenterState(var mail: String?,
                                     var prefix: String?,
                                     var phoneNumber: String?,
                                     var country: String?,
                                     var street: String?,
                                     var streetNumber: String?,
                                     var floorDoor: String?,
                                     var population: String?,
                                     var zipCode: String?,
                                     var province: String?,
                                     var provinceLabel: String?,
                                     var additionalInfo: String?,
                                     var isDirty: Boolean = false) {

    companion object {
        /**
         * Every field becomes null when contactDetails is null. The same province value seeds both
         * province and provinceLabel, so the two start equal and only diverge if a caller changes
         * one of them.
         */
        fun init(userState: UserState) : AddressInfoPresenterState =
                AddressInfoPresenterState(
                        userState.contactDetails?.email,
                        userState.contactDetails?.phone?.prefix,
                        userState.contactDetails?.phone?.number,
                        userState.contactDetails?.countryCode,
                        userState.contactDetails?.address?.street,
                        userState.contactDetails?.address?.streetNumber,
                        userState.contactDetails?.address?.apartment,
                        userState.contactDetails?.city,
                        userState.contactDetails?.postalCode,
                        userState.contactDetails?.province,
                        userState.contactDetails?.province,
                        userState.contactDetails?.additionalInfo,
                        false)
    }

    /**
     * Each view Id maps to one field: STATE_PROVINCE and REGION both return provinceLabel, and no
     * Id reads province. Because this when is used as an expression, it must cover every Id, so a
     * new Id will not compile until it is mapped here.
     */
    operator fun get(id: AddressInfoViewController.Id): String? {
        return when(id) {
            AddressInfoViewController.Id.EMAIL -> mail
            AddressInfoViewController.Id.PHONE -> phoneNumber
            AddressInfoViewController.Id.PREFIX -> prefix
            AddressInfoViewController.Id.COUNTRY -> country
            AddressInfoViewController.Id.STREET -> street
            AddressInfoViewController.Id.STREET_NUMBER -> streetNumber
            AddressInfoViewController.Id.BLOCK -> floorDoor
            AddressInfoViewController.Id.POPULATION -> population
            AddressInfoViewController.Id.ZIPCODE -> zipCode
            AddressInfoViewController.Id.STATE_PROVINCE -> provinceLabel
            AddressInfoViewController.Id.REGION -> provinceLabel
            AddressInfoViewController.Id.ADDITIONAL_INFO -> additionalInfo
        }
    }

    /**
     * Phone is null only when both prefix and number are null or blank. Otherwise the number goes
     * through StringUtils.cleanPrefixFromString together with the prefix, and a null number stays
     * null even when a prefix is present.
     */
    fun toIBPReq() = ContactDetailsAPIModel(
                        this.additionalInfo,
                        this.population,
                        this.country,
                        this.mail,
                        this.zipCode,
                        this.provinceLabel,
                        this.getContactDetailAddress(),
                        if(this.prefix.isNullOrBlank() && this.phoneNumber.isNullOrBlank()) null else ContactDetailsAPIModel.Phone(this.prefix,  this.phoneNumber?.let { StringUtils.cleanPrefixFromString(it, this.prefix) }))

    /**
     * Returns null only if street, street number and floorDoor are all null or blank. For example,
     * street "" with streetNumber "5" still gives an Address whose street is the empty string.
     */
    private fun getContactDetailAddress() : ContactDetailsAPIModel.Address? {
        return if (this.street.isNullOrBlank() && this.streetNumber.isNullOrBlank() && this.floorDoor.isNullOrBlank()) {
            null
        } else {
            ContactDetailsAPIModel.Address(this.street, this.streetNumber, this.floorDoor)
        }
    }

    /**
     * Repeats inline the phone and address null rules of toIBPReq and getContactDetailAddress, so
     * a change to either rule must be made in both places.
     */
    fun toZeroReq() =
        ContactDeatailZeroResponse(
                this.mail,
                if(this.prefix.isNullOrBlank() && this.phoneNumber.isNullOrBlank()) null else ContactDeatailZeroResponse.Phone(this.prefix, this.phoneNumber?.let { StringUtils.cleanPrefixFromString(it, this.prefix) }),
                this.country,
                if (this.street.isNullOrBlank() && this.streetNumber.isNullOrBlank() && this.floorDoor.isNullOrBlank()) null else ContactDeatailZeroResponse.Address(this.street, this.streetNumber, this.floorDoor),
                this.population,
                this.zipCode,
                this.provinceLabel,
                this.additionalInfo)

    /**
     * Unlike the other two converters, null text fields become empty strings here. Phone is always
     * a PhoneModel, even when prefix and number are both null, and the number is passed without
     * cleanPrefixFromString. Personal details and travel preferences are sent as null.
     */
    fun createPersonalDataRequest() = PersonalDataModel(
        personalDetails = null,
        contactAddressDetailsModel = PersonalDataModel.ContactAddressDetailsModel(additionalInfo = this.additionalInfo.orEmpty(), address = this.street.orEmpty(), city = this.population.orEmpty(), country = this.country.orEmpty(),
                floorLetter = this.floorDoor.orEmpty(), number = this.streetNumber.orEmpty(), region = this.provinceLabel.orEmpty(), zipCode = this.zipCode.orEmpty()),
        contactDetailsModel = PersonalDataModel.ContactDetailsModel(email = this.mail.orEmpty(), phone = PhoneModel(prefix = this.prefix, number = this.phoneNumber)),
        travelPreferences = null
    )

}
