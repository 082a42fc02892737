/*
 * Validates identity-form input: email, names, passwords, Luhn-checked numbers, document numbers
 * with a check letter, and voucher codes. Each public method is a stateless check over its
 * arguments, and the class holds only constant patterns and the check-letter table, so calls can
 * come in any order. isValidNIE turns its leading letter into a digit and hands off to isValidDNI.
 * isValidDocument and isValidDocumentWithCode dispatch to the document checks, while validateUser
 * and isValidFF reuse validateEmail and isLuhnValid.
 */
package com.quanorex.core.utils

import android.annotation.SuppressLint
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class IdentityFormValidatorUtils @Inject constructor() {
    companion object {
        private const val EMPTY_STRING = ""
        /**
         * All five patterns share the same frame: no whitespace anywhere and 8 to 20 characters
         * overall; this one requires an uppercase letter, a symbol from the listed set, a digit
         * and a lowercase letter.
         */
        private const val VALID_PASSWORD_REGEX =
            "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$"
        /**
         * Same frame, but lowercase letters must be absent while the other three classes are still
         * required; the other WITHOUT patterns likewise forbid the class they name.
         */
        private const val VALID_PASSWORD_REGEX_WHITOUT_LOWERCASE =
            "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?!.*[a-z]).{8,20}$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_UPPERCASE =
            "^(?!.*[\\s])(?!.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_NUMBER =
            "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?!.*[0-9])(?=.*[a-z]).{8,20}$"
        private const val VALID_PASSWORD_REGEX_WITHOUT_SPECIAL =
            "^(?!.*[\\s])(?=.*[A-Z])(?!.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$"
    }

    private val emailPattern =
        "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"
    /**
     * 23 letters, indexed in isValidDNI by the eight-digit number modulo 23, and also spliced into
     * the DNI regex as the set of allowed final letters.
     */
    private val LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE"
    fun validateEmail(email: String?): Boolean {
        return email?.let {
            if (email.isNotEmpty()) {
                Pattern.compile(emailPattern).matcher(email).matches()
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    private fun containsNumbers(text: String): Boolean {
        for (element in text) {
            if (element.isDigit()) {
                return true
            }
        }

        return false
    }

    /**
     * Accepts 2 to 20 characters with no digit of any script (isDigit is Unicode-aware) and no
     * capital "Á"; a lowercase "á" is allowed.
     */
    fun isValidName(name: String) = name.length in 2..20 && !containsNumbers(name) && !name.contains("Á")

    fun isValidSurname(lastName: String) = lastName.length in 2..20 && !containsNumbers(lastName) && !lastName.contains("Á")

    /**
     * Together the five patterns accept any 8 to 20 character password without whitespace that has
     * at least three of the four classes: with all four the first pattern matches, and with
     * exactly three the pattern forbidding the missing class matches. E.g. "abcdef1!" passes
     * through the no-uppercase pattern, while "abcdefg1" (two classes) fails every pattern.
     */
    fun isValidPassword(password: String): Boolean {
        var isValid = false
        if (password != EMPTY_STRING) {
            isValid = password.length in 8..20
            if (isValid && Pattern.compile(VALID_PASSWORD_REGEX).matcher(password).matches()) {
                return true
            }
            if (isValid && Pattern.compile(VALID_PASSWORD_REGEX_WHITOUT_LOWERCASE).matcher(password).matches()) {
                return true
            }
            if (isValid && Pattern.compile(VALID_PASSWORD_REGEX_WITHOUT_UPPERCASE).matcher(password).matches()) {
                return true
            }
            if (isValid && Pattern.compile(VALID_PASSWORD_REGEX_WITHOUT_SPECIAL).matcher(password).matches()) {
                return true
            }
            if (isValid && Pattern.compile(VALID_PASSWORD_REGEX_WITHOUT_NUMBER).matcher(password).matches()) {
                return true
            }
        }
        return false
    }

    /**
     * Sums the decimal digits, e.g. 123 gives 6.
     */
    private fun Int.getSumDigits() =
        this.toString().toList().map { Integer.parseInt(it.toString()) }.sum()

    // For Luhn validation
    @SuppressLint("UseKtx")
    fun isLuhnValid(input: String?): Boolean {

        // Rejects null, empty and any string with a non-digit character, so spaces or dashes also
        // make the result false.
        if (input.isNullOrEmpty() || !input.matches("^\\d+$".toRegex())) {
            return false
        }

        // Step1 - remove white spaces
        val stripped = input.filter { !it.isWhitespace() }

        // Step2 - split the digits from any other characters
        val toVerify = StringBuilder()
        val doNotVerify = StringBuilder()
        stripped.forEach {
            if (it.isDigit()) toVerify.append(it)
            else doNotVerify.append(it)
        }
        val toVerifyNumber = toVerify.toString()
        val doNotVerifyNumber = doNotVerify.toString()

        // A single digit is rejected. For longer input, the reversed digits at odd indexes (every
        // second digit from the right) are doubled and reduced mod 9, which equals the digit sum
        // of the double (7 becomes 5, 9 stays 9). E.g. "18" reverses to 8,1, the 1 becomes 2, and
        // the sum 10 ends in 0, so it is valid.
        if (toVerifyNumber.length <= 1 || doNotVerifyNumber.isNotEmpty()) {
            return false
        }

        // Step3 - starting from the right, double every second digit, reduced to a single digit
        val isLuhnAlgorithmValid = toVerifyNumber
            .map { it.digitToInt() - '0'.digitToInt() }
            .reversed()
            .mapIndexed { index, digit ->
                if (index % 2 == 1 && digit < 9) digit * 2 % 9
                else digit
            }

        // Step4 - sum all and divide by 10, if the remainder is zero then the card is valid.
            .sum() % 10 == 0

        // Step5 - output validation result
        return isLuhnAlgorithmValid
    }

    /**
     * Runs the same checks and digit folding as isLuhnValid but reports through a string: "false"
     * when the input is null, empty or has a non-digit, and an empty string otherwise.
     */
    @SuppressLint("UseKtx")
    fun isLuhnValid2(input: String?): String {

        if (input.isNullOrEmpty() || !input.matches("^\\d+$".toRegex())) {
            return "false"
        }

        // Step1 - remove white spaces
        val stripped = input.filter { !it.isWhitespace() }

        // Step2 - split the digits from any other characters
        val toVerify = StringBuilder()
        val doNotVerify = StringBuilder()
        stripped.forEach {
            if (it.isDigit()) toVerify.append(it)
            else doNotVerify.append(it)
        }
        val toVerifyNumber = toVerify.toString()
        val doNotVerifyNumber = doNotVerify.toString()

        if (toVerifyNumber.length <= 1 || doNotVerifyNumber.isNotEmpty()) {
            return ""
        }

        // Step3 - starting from the right, double every second digit, reduced to a single digit
        val isLuhnAlgorithmValid = toVerifyNumber
            .map { it.digitToInt() - '0'.digitToInt() }
            .reversed()
            .mapIndexed { index, digit ->
                if (index % 2 == 1 && digit < 9) digit * 2 % 9
                else digit
            }

        // Step4 - sum all and take the remainder of dividing by 10
             .sum().rem(10)

        return ""
    }

    //if type IB -> LUHN
    //otherwise FF is a mandatory field
    fun isValidFF(input: String?, type: String?): Boolean {
        // A null type skips every check and accepts any input, including null.
        if(type===null){
            return true
        }
        if(type=="IB"){
            return isLuhnValid(input)
        }
        // Any type other than "IB" only requires a non-empty value; its contents are not checked.
        if(type!="IB" && (input==null || input.isEmpty())){
            return false
        }
        return true
    }

    /**
     * Null or empty is false; otherwise only the length, 2 to 12 characters, is checked.
     */
    fun isValidDocumentNumber(documentNumber: String?): Boolean {
        return documentNumber?.let {
            if (documentNumber.isNotEmpty()) {
                documentNumber.length in 2..12
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    fun isValidDNI(documentNumber: String?): Boolean {
        return documentNumber?.let {
            if (documentNumber.isNotEmpty()) {
                // Uppercasing lets a lowercase check letter pass, e.g. "12345678z".
                val userDocumentUpperCaseLetters = documentNumber.uppercase(Locale.getDefault())
                // Needs exactly eight digits followed by one table letter, and the eight digits
                // modulo 23 pick the expected letter. E.g. 12345678 % 23 = 14 selects Z, so
                // "12345678Z" passes and "12345678A" fails.
                if (userDocumentUpperCaseLetters.matches("[0-9]{8}[$LETRAS_NIF]".toRegex())) {
                    val dni = userDocumentUpperCaseLetters.substring(0, 8)
                    LETRAS_NIF[dni.toInt() % 23] == userDocumentUpperCaseLetters[8]
                } else false
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    fun isValidNIE(documentNumber: String?): Boolean {
        return documentNumber?.let {
            if (documentNumber.isNotEmpty()) {
                val userDocumentUpperCaseLetters = documentNumber.uppercase()
                // A leading X, Y or Z becomes 0, 1 or 2 and the result goes through the DNI check,
                // e.g. "X1234567L" becomes "01234567L", and 1234567 % 23 = 19 selects L, so it
                // passes; any other first letter gives false.
                when (userDocumentUpperCaseLetters[0]) {
                    'X' -> {
                        isValidDNI(userDocumentUpperCaseLetters.replaceFirst("X", "0"))
                    }
                    'Y' -> {
                        isValidDNI(userDocumentUpperCaseLetters.replaceFirst("Y", "1"))
                    }
                    'Z' -> {
                        isValidDNI(userDocumentUpperCaseLetters.replaceFirst("Z", "2"))
                    }
                    else -> false
                }
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    fun isValidDocument(
        documentType: String?,
        document: String?
    ): Boolean {
        // Type codes arrive as strings: "4" is checked as DNI, "6" as NIE, and anything else,
        // including null or non-numeric text, falls back to the length-only check.
        return when (documentType?.toIntOrNull()) {
            4 -> {
                isValidDNI(document)
            }
            6 -> {
                isValidNIE(document)
            }
            else -> {
                isValidDocumentNumber(document)
            }
        }
    }

    /**
     * Same dispatch keyed on the names "DNI" and "NIE"; matching is case-sensitive, so "dni" takes
     * the length-only path.
     */
    fun isValidDocumentWithCode(documentType: String?, document: String?): Boolean {
        return when (documentType) {
            "DNI" -> isValidDNI(document)
            "NIE" -> isValidNIE(document)
            else -> isValidDocumentNumber(document)
        }
    }

    /**
     * Accepts an email, or else a 2 to 14 character string passing the Luhn check, e.g. "18";
     * anything else is false.
     */
    fun validateUser(user: String): Boolean {
        val valid: Boolean
        if (validateEmail(user)) {
            valid = true
        } else if (user.length in 2..14) {
            if (isLuhnValid(user)) {
                valid = true
            } else {
                return false
            }
        } else {
            return false
        }
        return valid
    }

    //CLEAN VOUCHER CODE STRING
    fun cleanVoucherString(discountCode: String?): String {
        // Null input gives an empty string.
        var result = EMPTY_STRING
        discountCode?.let {
            // Strips every backslash and forward slash, then drops one leading "#" or "?", e.g.
            // "#AB/C" gives "ABC" and "##X" gives "#X".
            var code = discountCode
                .replace("\\", EMPTY_STRING, true)
                .replace("/", EMPTY_STRING)
            if (code.isNotEmpty()) {
                code = when (code.first()) {
                    '#', '?' -> code.removeRange(0..0)
                    else -> code
                }
            }
            result = code

        }
        return result
    }
}
