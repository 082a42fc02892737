/*
 * Validates user-entered form values (emails, names, phone numbers, Spanish DNI and NIE numbers,
 * postal codes, frequent-flyer numbers and locators) and reports the first rule a value breaks as
 * a Validation result. Most instance methods run an ordered when chain: null or empty first, then
 * length through validateRange, then digit and special-character checks through StringUtils, then
 * rules specific to the field, so each call yields a single result. Some checks hand off to
 * others: validateNIE rewrites its prefix and calls validateDNI, validateUser chooses between the
 * Luhn check and validateEmail, and validateSurname uses the two-word rule for Spain. The
 * companion object holds the patterns and Boolean helpers that need no instance, and no state is
 * kept between calls.
 */
package com.quanorex.android.common.utils.validation

import android.text.TextUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.entities.common.Country
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Has no fields, so one shared instance can serve every caller.
 */
@Singleton
class ValidationUtils @Inject constructor() {

    fun validateEmail(value: String?): Validation {
        if (value.isNullOrEmpty()) return Validation.EmptyValue

        val pattern: Pattern = Pattern.compile(EMAIL_PATTERN)

        if (!pattern.matcher(value).matches()) {
            return Validation.EmailFormatError
        }

        return Validation.SuccessFullValidation
    }

    /**
     * specialLength sets the upper bound, e.g. validateName("A") gives MinLengthRequired("2"), and
     * a 36-character name with the default gives MaxLengthRequired("35").
     */
    fun validateName(value: String?, specialLength: Int = 35): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            value.length !in 2..specialLength -> validateRange(value, 2..specialLength)
            StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateFullName(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            value.length !in 2..59 -> validateRange(value, 2..59)
            StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            // With no space, e.g. "Ana", the split has one part and NameAndSurnameRequired is
            // returned.
            value.split(" ").size == 1 -> Validation.NameAndSurnameRequired
            // Only the first two space-separated parts are checked, so "Al B" fails on "B". A
            // double or leading space produces an empty part, which also gives
            // MinLengthRequired("2").
            value.split(" ")[0].length < 2
                    || value.split(" ")[1].length < 2 -> Validation.MinLengthRequired("2")
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateSurname(value: String?, nationality: Country? = null): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            value.length !in 2..52 -> validateRange(value, 2..52)
            StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            // Only for Spain is a second word required. Other or null nationalities stop after the
            // character checks.
            nationality?.isSpain() == true -> validateDoubleSurname(value)
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateLastSurname(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            value.length !in 2..52 -> validateRange(value, 2..52)
            StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            else -> Validation.SuccessFullValidation
        }
    }

    private fun validateDoubleSurname(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // Called only from validateSurname after the length and character checks have passed,
            // so here only word count and word lengths matter.
            value.split(" ").size == 1 -> Validation.DoubleSurnameRequired
            value.split(" ")[0].length < 2
                    || value.split(" ")[1].length < 2 -> Validation.MinLengthRequired("2")

            else -> Validation.SuccessFullValidation
        }
    }

    fun validateFrequentFlyerNumber(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // Values of 4 or more characters go to the Luhn check, which also rejects any
            // character that is not a digit.
            value.length < 4 -> Validation.MinLengthRequired("4")
            !isLuhnNumber(value) -> Validation.FrequentFlyerFormatError
            else -> Validation.SuccessFullValidation
        }
    }

    fun validatePhone(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // A value for which StringUtils.onlyAlphabet(value, false) is true gets the same
            // EmptyValue result as a missing one.
            StringUtils.onlyAlphabet(value, false) -> Validation.EmptyValue
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            // Length is checked after characters, so a short value with a special character
            // reports SpecialCharacterNotAdmitted rather than a length error.
            value.length !in 7..16 -> validateRange(value, 7..16)
            else -> Validation.SuccessFullValidation
        }
    }

    fun isValidPhoneNumber(phoneNumber: String, phonePrefix: String): Boolean {
        // Uses the combined length of both parts, inclusive at 4 and 16, e.g. a 3-character prefix
        // plus 9 digits gives 12 and passes.
        return (phoneNumber.length + phonePrefix.length >= 4 && phoneNumber.length + phonePrefix.length <= 16)
    }

    fun validateDNI(value: String?): Validation {
        if (value.isNullOrEmpty()) return Validation.EmptyValue

        // The uppercase match guarantees exactly 8 digits plus one letter, so the substring and
        // toInt below cannot fail.
        if (!validatePattern(value.uppercase(), NIF_PATTERN)) {
            return Validation.DocumentNumberFormatError
        }

        val number: Int = value.substring(0, 8).toInt()
        // The 8-digit number modulo 23 picks the expected letter, e.g. 12345678 % 23 = 14, which
        // is 'Z' in LETRAS_NIF. The check is case-insensitive.
        val letter: Char = LETRAS_NIF[number % 23]

        return if (letter != value[8].uppercaseChar()) {
            Validation.DocumentNumberFormatError
        } else Validation.SuccessFullValidation
    }

    fun validateNIE(value: String?): Validation {
        if (value.isNullOrEmpty()) return Validation.EmptyValue

        var newValue = value
        // Only an uppercase first letter X, Y or Z is turned into a digit. Any other value is
        // passed unchanged, so a plain DNI also passes here.
        when (value[0]) {
            'X' -> newValue = value.replaceFirst("X", "0")
            'Y' -> newValue = value.replaceFirst("Y", "1")
            'Z' -> newValue = value.replaceFirst("Z", "2")
            else -> Unit
        }

        return validateDNI(newValue)
    }

    fun validateZipCode(
        value: String?,
        country: Country? = null,
        countryString: String? = null
    ): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // The range is worked out twice, once for the test and once to build the min or max
            // error.
            value.length !in getZipCodeRange(
                country,
                countryString
            ) -> validateRange(
                value, getZipCodeRange(country, countryString)
            )
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            else -> Validation.SuccessFullValidation
        }
    }

    private fun getZipCodeRange(country: Country?, countryString: String?): IntRange {
        // Spain is detected either from the Country object or from the "ES" code string.
        return if ((country != null && country.isSpain()) || countryString == SPAIN) {
            5..5 // EL código postal para España son 5 digitos justos
        } else {
            1..10 // Para el resto de países, de 1 a 10 caracteres
        }
    }

    fun validateUser(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // Digits-only input is treated as a frequent-flyer number and needs a valid Luhn check
            // digit. Any other input must be a valid email.
            TextUtils.isDigitsOnly(value) -> when {
                !isLuhnNumber(value) -> Validation.FrequentFlyerFormatError
                else -> Validation.SuccessFullValidation
            }
            else -> validateEmail(value)
        }
    }

    fun validateCityName(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
            StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateLargeFamilyDocument(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // Spaces and other non-alphanumeric characters both give SpecialCharacterNotAdmitted.
            value.contains(" ") -> Validation.SpecialCharacterNotAdmitted
            !StringUtils.isAlphanumeric(value) -> Validation.SpecialCharacterNotAdmitted
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateIberiaPlusNumber(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // A value that does not match also gives EmptyValue, not a format error. The same
            // holds for validateLocator below.
            !Pattern.compile(VALID_IB_PLUS_NUMBER).matcher(value).matches() -> Validation.EmptyValue
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateLocator(value: String?): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            !Pattern.compile(LOCATOR_PATTERN).matcher(value).matches() -> Validation.EmptyValue
            else -> Validation.SuccessFullValidation
        }
    }

    fun validateEmptyAndSpecialCharacter(value: String?): Validation = when {
        value.isNullOrEmpty() -> Validation.EmptyValue
        StringUtils.hasSpecialChars(value) -> Validation.SpecialCharacterNotAdmitted
        else -> Validation.SuccessFullValidation
    }


    fun validateRange(value: String?, range: IntRange): Validation {
        return when {
            value.isNullOrEmpty() -> Validation.EmptyValue
            // Both ends of the range are inclusive, and the bound is passed as text for the
            // message.
            value.length < range.first -> Validation.MinLengthRequired(range.first.toString())
            value.length > range.last -> Validation.MaxLengthRequired(range.last.toString())
            else -> Validation.SuccessFullValidation
        }
    }

    private fun isLuhnNumber(input: String?): Boolean {
        if (input.isNullOrEmpty()) return false

        if (!input.matches(Regex("^\\d+$"))) return false

        fun String.digitsOnly(): String {
            val stringBuilder = StringBuilder()
            for (char in this) {
                if (!char.isWhitespace()) {
                    stringBuilder.append(char)
                }
            }

            return stringBuilder.toString()
        }

        val data = input.digitsOnly()

        val newNumber = StringBuilder()
        val badChars = StringBuilder()
        for (c in data) {
            if (c.isDigit()) newNumber.append(c) else badChars.append(c)
        }
        // At least two digits are needed, so a single digit such as "5" is rejected.
        if (newNumber.length <= 1 || badChars.isNotEmpty()) {
            return false
        }
        // Walking from the rightmost digit, every second digit is doubled and reduced with % 9,
        // which equals summing the digits of the product (8 gives 16 % 9 = 7), and 9 stays 9.
        // Example: "18" reversed is 8,1; 1 doubles to 2; the sum is 10, so the number is valid.
        return newNumber.reversed()
            .map { it - '\u0030' }
            .mapIndexed { i, it -> if (i % 2 == 1 && it < 9) (it * 2) % 9 else it }
            .sum() % 10 == 0
    }

    companion object {
        private const val EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"
        private const val SPAIN = "ES"

        // DNI
        private const val NIF_PATTERN = "[0-9]{8}[TRWAGMYFPDXBNJZSQVHLCKE]"
        const val LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE"

        // Iberia plus number
        private const val VALID_IB_PLUS_NUMBER = "[0-9]{2,14}$"
        const val IB_PLUS_NUMBER_PAD_CHAR = '0'
        const val IB_PLUS_NUMBER_LENGTH = 14

        /**
         * Letters, including ñ and accented forms, plus space and a few punctuation marks.
         */
        const val VALID_CHARACTERS = "abcdefghijklmnñopqrstuvwxyz" +
                "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ" +
                "áéíóúÁÉÍÓÚ" +
                " " +
                "-àÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß'."

        const val SPECIAL_CHARACTERS = "!\\\"#$()*+,-./%&:;<=>?@[]^_{|}]"

        /**
         * Either 5 or 6 letters and digits, or 3 digits, a dash, then 10 digits.
         */
        private const val LOCATOR_PATTERN = "[a-zA-Z0-9]{5,6}|[0-9]{3}-[0-9]{10}"
        /**
         * 3 digits, an optional '-', '/' or space, then 10 digits, e.g. "1234567890123" or "123
         * 4567890123".
         */
        private const val TICKET_PATTERN = "^([0-9]{3})([-/ ]?)([0-9]{10})$"

        fun validateNonBlank(text: String?, lengthRange: IntRange? = null): Boolean {
            // Elvis binds tighter than in, so a null lengthRange means any non-blank length is
            // allowed.
            return !text.isNullOrBlank() && text.length in lengthRange ?: (1..Int.MAX_VALUE)
        }

        /**
         * Fails on any digit, or on a special character that is not listed in extraAllowedCharset.
         */
        fun validateStandardCharset(text: String, extraAllowedCharset: Set<Char> = emptySet()): Boolean =
            !StringUtils.containsNumbers(text) && !StringUtils.hasSpecialChars(
                text,
                extraAllowedCharset
            )

        /**
         * Boolean form of the instance validateLocator, which uses the same pattern but returns a
         * Validation.
         */
        fun validateLocator(text: String?): Boolean = validatePattern(text, LOCATOR_PATTERN)

        fun validateTicketNumber(value: String): Boolean =
            validatePattern(value, TICKET_PATTERN)

        fun validateNonBlankDirty(
            text: String?,
            isDirty: Boolean,
            lengthRange: IntRange? = null
        ): Boolean {
            // A field that is not dirty always passes. Only dirty fields are checked for blank
            // text and length.
            return !isDirty || validateNonBlank(
                text = text,
                lengthRange = lengthRange
            )
        }

        private fun validatePattern(text: String?, pattern: String): Boolean {
            // A null text gives false, and Regex.matches needs the whole string to match the
            // pattern.
            return text?.matches(Regex(pattern)) == true
        }
    }
}
