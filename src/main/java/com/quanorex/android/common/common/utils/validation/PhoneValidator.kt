/*
 * Holds one mutable phone number, built by setting a country code and a national number, and
 * checks it with libphonenumber's isValidNumber. As a singleton, every caller shares that number,
 * so the setters must run before validatePhoneNumber, and the values persist between calls.
 */
package com.quanorex.android.common.common.utils.validation

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.quanorex.android.common.common.utils.CustomMessage
import javax.inject.Inject
import javax.inject.Singleton

@CustomMessage(message = "This class use a library to validate the format of  a phone https://github.com/google/libphonenumber?tab=readme-ov-file#third-party-ports")
@Singleton
class PhoneValidator @Inject constructor(

) {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    private val rawPhoneNumber = Phonenumber.PhoneNumber()


    fun updateCountryCodeRawPhone(code: Int) {
        rawPhoneNumber.setCountryCode(code)
    }

    fun updateNumberRawPhone(value: Long) {
        rawPhoneNumber.setNationalNumber(value)
    }

    /**
     * Clears only the national number, so the country code stays set.
     */
    fun cleanRawPhoneNumber(){
        rawPhoneNumber.clearNationalNumber()
    }

    fun validatePhoneNumber(): Boolean {
        return phoneNumberUtil.isValidNumber(rawPhoneNumber)
    }

}
