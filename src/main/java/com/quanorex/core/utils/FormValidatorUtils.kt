/*
 * Holds form-field checks that each return true or false (isLuhnValid2 returns a string), built
 * from length ranges, regular expressions and checksums. Several checks reuse others: validateUser
 * falls back to isLuhnValid, isValidFF picks it by type code, and the document checks route
 * through isValidDNI, which isValidNIE reuses after swapping its leading letter for a digit. The
 * only shared state is two constant strings, so calls can be made in any order.
 */
package com.quanorex.core.utils

import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class FormValidatorUtils @Inject constructor() {

    private val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"

    /**
     * Check letters indexed by the eight-digit number modulo 23 in isValidDNI; its 23 characters
     * cover every remainder 0 to 22.
     */
    private val LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE"

    private fun containsNumbers(str: String): Boolean {
        return str.any { it.isDigit() }
    }

    fun validateEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }
        // matches() needs the entire input to fit the pattern, not just a substring; the pattern
        // is compiled again on each call.
        return Pattern.compile(emailPattern).matcher(email)
                      .matches()
    }

    fun isValidName(name: String): Boolean {
        // Accepts 2 to 20 characters with no digit and no 'Á'; other accented letters and spaces
        // pass.
        return name.length in 2..20 && !containsNumbers(name) && !name.contains("Á")
    }

    fun isValidSurname(lastName: String): Boolean {
        return lastName.length in 2..20 && !containsNumbers(lastName) && !lastName.contains("Á")
    }

    fun isValidPassword(password: String): Boolean {
        // The five alternatives together accept 8 to 20 characters with no whitespace that contain
        // at least three of four classes: uppercase, lowercase, digit and a symbol from the listed
        // set. For example, "Abcdefg1" passes the first alternative, while "abcdefg1" has only two
        // classes and fails all five.
        return "" != password && password.length in 8..20 && (Pattern.compile("^(?!.*[\\s])(?=.*[A-Z])(?!.*[!\\\"#$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$") // Without special characters 8-20
            .matcher(password).matches() ||
                Pattern.compile("^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?!.*[a-z]).{8,20}$") // Without lowercase letters 8-20
                    .matcher(password).matches() ||
                Pattern.compile("^(?!.*[\\s])(?!.*[A-Z])(?=.*[!\\\"#$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$") // Without uppercase letters 8-20
                    .matcher(password).matches() ||
                Pattern.compile("^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$") // With all character types 8-20
                    .matcher(password).matches() ||
                Pattern.compile("^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?!.*[0-9])(?=.*[a-z]).{8,20}$") // Without numbers 8-20
                    .matcher(password).matches())
    }

    private fun getSumDigits(input: Int): Int {
        // Adds the decimal digits of input, e.g. 16 gives 1 + 6 = 7.
        return input.toString().map { it.toString().toInt() }.sum()
    }

    /**
     * Validates a number using the Luhn algorithm
     *
     * @param input Number to validate
     * @return Boolean
     */
    fun isLuhnValid(input: String?): Boolean {

        if (input.isNullOrEmpty()) {
            return false
        }

        // We only accept numbers
        if (!Regex("^\\d+$").matches(input)) return false

        val str = input.filterNot { it.isWhitespace() } // Remove whitespace

        val digits = str.filter { it in '0'..'9' }
        val symbols = str.filterNot { it in '0'..'9' } // Non-digit characters

        // Check numbers length > 1 and there are no symbols
        if (digits.length > 1 && symbols.isEmpty()) {

            val mod10Array = digits.map { c -> c - '0' }.reversed() // Transform char to int and invert order
                .mapIndexed { index, i ->  // Double every second digit from the right
                    var idx = index
                    // idx++ yields the index before incrementing, so the second, fourth and later
                    // digits from the right are doubled. i * 2 % 9 equals the digit sum of the
                    // doubled value for 1 to 8 (5 gives 10 % 9 = 1), while 9 stays 9 and 0 stays
                    // 0.
                    if (idx++ % 2 == 1 && i < 9) i * 2 % 9 else i
                }

            // For "18", the reversed digits are [8, 1] and the 1 doubles to 2, so the sum is 10
            // and the input is valid; "19" gives 9 + 2 = 11 and fails.
            return mod10Array.sum() % 10 == 0 // Valid when the sum is a multiple of 10
        }
        // A single digit reaches here and is rejected.
        return false
    }

    /**
     * Luhn check variant: returns "false" for empty or non-numeric input, an empty string otherwise
     */
    fun isLuhnValid2(input: String?): String {

        val checkdigit = ""

        if (input.isNullOrEmpty()) {
            return "false"
        }

        // We only accept numbers
        if (!Regex("^\\d+$").matches(input)) return "false"

        val str = input.filterNot { it.isWhitespace() } // Remove whitespace

        val digits = str.filter { it in '0'..'9' }
        val symbols = str.filterNot { it in '0'..'9' } // Non-digit characters

        // Check numbers length > 1 and there are no symbols
        if (digits.length > 1 && symbols.isEmpty()) {

            val mod10Array = digits.map { c -> c - '0' }.reversed() // Transform char to int and invert order

            val mod10Array2 = ArrayList<Int>()

            var doubl = 0
            mod10Array.forEach() {
                // Same doubling rule as isLuhnValid, with doubl counting positions from the right.
                if (doubl++ % 2 == 1 && it < 9) mod10Array2.add(it * 2 % 9) else mod10Array2.add(
                    it
                )
            }

            val sumDigits = mod10Array2.sum() % 10
        }

        return checkdigit
    }

    fun isValidFF(input: String?, type: String?): Boolean {

        // A null type accepts any input, even null; type "IB" applies the Luhn check; any other
        // type only requires non-empty input.
        return when (type) {
            null -> true
            "IB" -> isLuhnValid(input)
            "IB" -> false
            else -> {
                !input.isNullOrEmpty()
            }
        }
    }

    /**
     * Validate document passport
     */
    fun isValidDocumentNumber(documentNumber: String?): Boolean {

        if (documentNumber.isNullOrEmpty()) {
            return false
        }
        // Only the length is checked, 2 to 12 characters, and any characters are allowed.
        return documentNumber.length in 2..12
    }

    /**
     * Validate DNI (Spanish ID)
     */
    fun isValidDNI(documentNumber: String?): Boolean {

        if (documentNumber.isNullOrEmpty()) {
            return false
        }

        val str = documentNumber.uppercase(Locale.getDefault())

        // Requires exactly eight digits followed by one letter from LETRAS_NIF, with nothing
        // before or after.
        if (Regex("[0-9]{8}[$LETRAS_NIF]").matches(str)) {
            val nie = Integer.parseInt(str.substring(0, 8))
            // For the digits 12345678, 12345678 % 23 = 14, so the ninth character must equal
            // LETRAS_NIF[14].
            return LETRAS_NIF[nie % 23] == str[8]
        }

        return false
    }

    /**
     * Validate NIE (Spanish Foreign Document)
     */
    fun isValidNIE(documentNumber: String?): Boolean {

        if (documentNumber.isNullOrEmpty()) {
            return false
        }

        val str = documentNumber.uppercase()

        // str[0] cannot fail because empty input returned above. The leading X, Y or Z becomes 0,
        // 1 or 2 and the result goes through the DNI check, so a NIE needs seven digits and a
        // check letter after its first letter.
        return when (str[0]) {
            'X' -> {
                isValidDNI(str.replaceFirst("X", "0"))
            }
            'Y' -> {
                isValidDNI(str.replaceFirst("Y", "1"))
            }
            'Z' -> {
                isValidDNI(str.replaceFirst("Z", "2"))
            }
            else -> false
        }
    }

    /**
     * A null, non-numeric or unlisted type code falls back to the length-only check in
     * isValidDocumentNumber.
     */
    fun isValidDocument(documentType: String?, document: String?): Boolean {

        // Document type codes: 4 = DNI, 6 = NIE
        return when (documentType?.toIntOrNull()) {
            4 -> isValidDNI(document)
            6 -> isValidNIE(document)
            else -> isValidDocumentNumber(document)
        }
    }

    fun isValidDocumentWithCode(documentType: String?, document: String?): Boolean {

        // Names are compared exactly, so a lowercase "dni" takes the length-only fallback.
        return when (documentType) {
            "DNI" -> isValidDNI(document)
            "NIE" -> isValidNIE(document)
            else -> isValidDocumentNumber(document)
        }
    }

    fun isValidAddressNumber(addressNumber: String): Boolean {
        return addressNumber.length in 1..5
    }

    fun isValidAddress(address: String): Boolean {
        return address.length in 2..40
    }

    fun isValidPhoneNumber(phoneNumber: String, phonePrefix: String): Boolean {
        // Only the combined length counts: the prefix "+34" and the number "600" give 6, which is
        // within 4 to 13.
        return (phonePrefix.length + phoneNumber.length) in 4..13
    }

    fun isValidEmergencyPhoneNumber(phoneNumber: String?): Boolean {
        return if (phoneNumber == null) {
            false
        } else {
            phoneNumber.length in 6..13
        }
    }

    fun isValidZipCode(zipCode: String, country: String?): Boolean {
        // Only country "ES" needs exactly five characters; a null or any other country allows 2 to
        // 10.
        return if (country != null && country == "ES") {
            zipCode.length == 5
        } else {
            zipCode.length in 2..10
        }
    }

    fun isValidCity(city: String): Boolean {
        return city.length in 1..30
    }

    fun validateUser(user: String): Boolean {
        // Input that is not an email passes only as 2 to 14 digits that satisfy the Luhn check.
        return validateEmail(user) || (user.length in 2..14 && isLuhnValid(user))
    }

    fun cleanVoucherString(discountCode: String?): String {

        return if (discountCode.isNullOrEmpty()) {
            ""
        } else {
            // Removes every backslash and slash anywhere in the code.
            var str = discountCode.replace("\\", "", true).replace("/", "")

            // Remove a leading '#' or '?' if present
            if (str.isNotEmpty() && (str.first() == '#' || str.first() == '?')) {
                // Only one leading character is removed, and only after slashes are gone, so
                // "/#AB12" becomes "AB12" while "##AB" keeps one '#'.
                str = str.removeRange(0..0)
            }

            str
        }
    }

    companion object
}
