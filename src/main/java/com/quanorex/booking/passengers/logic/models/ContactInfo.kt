/*
 * Mutable holder for booking contact details: phone number, phone code, email, country code and an
 * agreement flag. Each constructor sets only its own subset of fields. Fields it does not set keep
 * their defaults of null and false. updateWith later overwrites the email and phone from a user
 * profile.
 */
package com.quanorex.booking.passengers.logic.models

import com.quanorex.core.models.UserInfo
import com.quanorex.core.services.loc.responses.entities.PhoneCode

class ContactInfo {
    var phoneNumber: String? = null
    var phoneCode: PhoneCode? = null
    var email: String? = null
    var countryCode: String? = null
    var isAgreementChecked = false


    constructor(
        phoneCode: PhoneCode?,
        phoneNumber: String?,
        email: String?,
        agreementChecked: Boolean
    ) {
        this.phoneNumber = phoneNumber;
        this.phoneCode = phoneCode;
        this.email = email;
        this.isAgreementChecked = agreementChecked;
    }

    constructor(phoneNumber: String?, email: String?, agreementChecked: Boolean) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.isAgreementChecked = agreementChecked;
    }

    constructor() {}

    constructor(phoneNumber: String?, email: String?, phoneCode: PhoneCode?) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.phoneCode = phoneCode;
        this.isAgreementChecked = false;
    }

    constructor(phoneNumber: String?, email: String?) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.isAgreementChecked = false;
    }

    constructor(phoneNumber: String?, email: String?, countryCode: String?) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.countryCode = countryCode;
        this.isAgreementChecked = false;
    }

    /**
     * Replaces the held email and phone number with the profile's values and leaves every other
     * field as it was.
     */
    fun updateWith(userInfo: UserInfo, phoneCode: PhoneCode?) {
        email = userInfo.email;
        phoneNumber = userInfo.phone;
    }

    /**
     * True only when the phone number and email are each null or empty and no phone code is set.
     * countryCode and the agreement flag are not checked, so an instance holding only a country
     * code still reports empty. For example, phoneNumber "", email null and phoneCode null gives
     * true.
     */
    val isEmpty: Boolean
        get() =
            (phoneNumber == null || phoneNumber!!.length == 0) &&
                    (email == null || email!!.length == 0) &&
                    phoneCode == null
}
