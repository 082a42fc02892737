/*
 * Validates form field values and reports each result as a String?: null means valid, "" means the
 * input was null or empty, and any other value is a localized error message from
 * LocalizationUtils. The name checks first enforce a length range and then defer to StringUtils
 * for digit and special-character tests. The DNI and NIE checks compare a check letter chosen by
 * the number mod 23, and validateFFNumber and validateUser rely on StringUtils.isLuhnNumber. This
 * convention lets a form tell an untouched field apart from a wrong one.
 */
package com.quanorex.core.utils

import com.quanorex.android.R
import com.quanorex.core.models.PickerSelectable
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewFormValidatorUtils @Inject constructor(
    val localizationUtils: LocalizationUtils
) {

    companion object {
        private const val EMPTY_STRING = ""

        private const val NAME_PATTERN = "^([0-9]`´´¡!¿?<>ºª|/\\·@#\$%&,;=\\(\\))_"
        private const val NAME_SURNAME_PATTERN =
            "/^(?!.[0-9`´¡!?¿<>\\\\ºª|/\\·@#\$%&,;=?¿())_+{}\\[\\]\"^€\$£])/"
        private const val VALID_PASSWORD_REGEX = "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}\$"
        private const val VALID_PASSWORD_REGEX_WHITOUT_LOWERCASE = "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?!.*[a-z]).{8,20}\$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_NUMBER = "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?!.*[0-9])(?=.*[a-z]).{8,20}\$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_SPECIAL = "^(?!.*[\\s])(?=.*[A-Z])(?!.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}\$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_UPPERCASE = "^(?!.*[\\s])(?!.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}\$"
    }

    private val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"


    fun validateEmail(email: String?): String? {
        var errorMessage: String?

        if (email.isNullOrEmpty()) {
            errorMessage = EMPTY_STRING
        } else {
            // The pattern is compiled again on every call.
            val pattern: Pattern = Pattern.compile(emailPattern)
            val matcher: Matcher = pattern.matcher(email)

            errorMessage = if (!matcher.matches()) {
                localizationUtils.get(R.string.label_validation_email_format)
            } else {
                null
            }
        }

        return errorMessage
    }

    fun validateName(name: String?): String? {
        var errorMessage: String?

        if (name.isNullOrEmpty()) {
            errorMessage = EMPTY_STRING
        } else {
            // Any length outside 2..20, including 21 or more characters, gets the
            // minimum-characters message with {{}} replaced by "2". The digit test runs before the
            // special-character test, so an input failing both reports the digits.
            errorMessage = if ( name.isNullOrEmpty() || name.length in 2..20 ) {
                if (StringUtils.containsNumbers(name)) {
                    localizationUtils.get(R.string.label_validation_numbers_not_admitted)
                } else if (StringUtils.hasSpecialChars(name)) {
                    localizationUtils.get(R.string.label_validation_special_characters)
                } else {
                    null
                }
            } else {
                localizationUtils.get(R.string.label_validation_min_characters).replace("{{}}", "2")
            }
        }

        return (errorMessage)
    }

    fun validateFullName(name: String?): String? {
        var errorMessage: String?

        if (name.isNullOrEmpty()) {
            errorMessage = EMPTY_STRING
        } else {
            errorMessage = if ( name.isNullOrEmpty() || name.length in 2..59 ) {
                if (StringUtils.containsNumbers(name)) {
                    localizationUtils.get(R.string.label_validation_numbers_not_admitted)
                } else if (name.split(" ").size == 1) {
                    localizationUtils.get(R.string.label_validation_name_and_surname)
                } else if (StringUtils.hasSpecialChars(name)) {
                    localizationUtils.get(R.string.label_validation_special_characters)
                } else {
                    null
                }
            } else {
                localizationUtils.get(R.string.label_validation_min_characters).replace("{{}}", "2")
            }
        }

        return (errorMessage)
    }

    fun validateSurname(name: String?): String? {
        var errorMessage: String?

        if (name.isNullOrEmpty()) {
            errorMessage = EMPTY_STRING
        } else {
            // Surnames may have 2 to 52 characters; the message still cites 2 for both too short
            // and too long.
            errorMessage = if ( name.isNullOrEmpty() || name.length in 2..52 ) {
                if (StringUtils.containsNumbers(name)) {
                    localizationUtils.get(R.string.label_validation_numbers_not_admitted)
                } else if (StringUtils.hasSpecialChars(name)) {
                    localizationUtils.get(R.string.label_validation_special_characters)
                } else {
                    null
                }
            } else {
                localizationUtils.get(R.string.label_validation_min_characters).replace("{{}}", "2")
            }
        }

        return (errorMessage)
    }

    fun validateFFNumber(ffNumber: String?): String? {
        val errorMessage = when {
            ffNumber.isNullOrEmpty() -> { EMPTY_STRING }
            // The number must pass StringUtils.isLuhnNumber; its format is not checked here.
            !StringUtils.isLuhnNumber(ffNumber) -> {
                localizationUtils.get(R.string.label_validation_FF_format)
            }
            else -> {
                null
            }
        }

        return errorMessage
    }

    fun validateDocument(number: String?): String? {
        return null
    }

    fun validatePhone(phone: String?): String?{
        return if (phone.isNullOrEmpty()) {
            EMPTY_STRING
        } else if (phone.isNotEmpty() && phone.length !in 7..16) {
            localizationUtils.get(R.string.label_validation_min_characters).replace("{{}}", "7")
        } else {
            null
        }
    }

    fun isValidPicker(selected: String?): String? {
        // Only null counts as missing here, so an empty selection string is treated as valid.
        return if (selected == null) {
            EMPTY_STRING
        } else {
            null
        }
    }

    /**
     * A 23-letter table indexed by the number mod 23.
     */
    private val LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE"
    fun validateDNI(documentNumber: String?): String? {

        return if (documentNumber.isNullOrEmpty()) {
            EMPTY_STRING
        } else {
            val doc = documentNumber.uppercase(Locale.getDefault())
            // The input needs exactly 8 digits followed by one letter from the table, and that
            // letter must equal LETRAS_NIF[number % 23]. For example, 12345678 % 23 = 14 selects
            // 'Z', so "12345678Z" passes and "12345678A" fails.
            return if (doc.matches("[0-9]{8}[$LETRAS_NIF]".toRegex())
                && LETRAS_NIF[doc.substring(0, 8).toInt() % 23] == doc[8]
            ) {
                null
            } else {
                localizationUtils.get(R.string.label_validation_DNI_format)
            }
        }
    }

    fun validateNIE(documentNumber: String?): String? {

        return if (documentNumber.isNullOrEmpty()) {
            EMPTY_STRING
        } else {
            val doc = documentNumber.uppercase(Locale.ROOT)
            var valid = false
            // A leading X, Y or Z is replaced by 0, 1 or 2, and the result goes through the DNI
            // check. For example, "X1234567L" becomes "01234567L", and 1234567 % 23 = 19 selects
            // 'L'. Any other first character fails.
            valid = when (doc[0]) {
                'X' -> {
                    isValidDNI(doc.replaceFirst("X", "0"))
                }
                'Y' -> {
                    isValidDNI(doc.replaceFirst("Y", "1"))
                }
                'Z' -> {
                    isValidDNI(doc.replaceFirst("Z", "2"))
                }
                else -> {
                    false
                }
            }
            return if (valid) {
                null
            } else {
                localizationUtils.get(R.string.label_validation_DNI_format)
            }
        }
    }

    fun isValidDNI(documentNumber: String?): Boolean {
        return if (documentNumber.isNullOrEmpty()) {
            false
        } else {
            val doc = documentNumber.uppercase(Locale.getDefault())
            // Applies the same rule as validateDNI but returns a Boolean, with false for null or
            // empty input.
            return doc.matches("[0-9]{8}[$LETRAS_NIF]".toRegex())
                    && LETRAS_NIF[doc.substring(0, 8).toInt() % 23] == doc[8]
        }
    }

    fun isValidPhoneNumber(selected: PickerSelectable?): String? {
        // Only a null selection counts as missing.
        return if (selected == null) {
            EMPTY_STRING
        } else {
            null
        }
    }

    fun isValidPhoneNumber(phoneNumber: String, phonePrefix: String): Boolean {
        // The combined length of prefix and number must be 4 to 13 inclusive. For example, a
        // 3-character prefix with a 9-digit number gives 12 and passes.
        return (phoneNumber.length + phonePrefix.length) >= 4 &&
                (phoneNumber.length + phonePrefix.length) <= 13
    }

    fun validateUser(user: String?): String? = when {
        // Input made only of digits, including the empty string, takes the Luhn branch. Anything
        // else, including null, must pass StringUtils.isEmail, or it gets the email-format
        // message.
        user?.all { it.isDigit() } == true -> {
            if (!StringUtils.isLuhnNumber(user)) {
                localizationUtils.get(R.string.label_validation_FF_format)
            } else null
        }
        !StringUtils.isEmail(user) -> {
            localizationUtils.get(R.string.label_validation_email_format)
        }
        else -> null
    }

}
