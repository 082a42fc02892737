/*
 * Holds stateless text checks and formatters for form input: character-set tests, regex validators
 * for email, password, phone and 14-digit numbers, and a Luhn checksum. The object keeps no
 * mutable state, so calls can come in any order. The regex validators reject an empty string
 * before matching, while isValidString and onlyAlphabet accept it. isValidFF chooses between the
 * Luhn check and a non-empty test by type.
 */
package com.quanorex.core.utils

import android.util.Patterns
import java.util.regex.Pattern

object StringUtils {
    const val IB_PLUS_NUMBER_PAD_CHAR = '0'
    const val IB_PLUS_NUMBER_LENGTH = 14

    private const val EMPTY_STRING = ""
    private const val PASSWORD_REGEX = "^[a-zñA-ZÑ0-9!\\\\/\"#\$'()*+,;.:\\-_<=>?@\\[\\]^`{}|]*\$"
    private const val VALID_PASSWORD_REGEX = "^(?!.*[\\s])(?=.*[A-Z])(?=.*[!\\\"#\$'()*+,-.\\/:;<=>?@\\[\\]^_`{|}\\]])(?=.*[0-9])(?=.*[a-z]).{8,20}$"
    private const val VALID_PHONE_REGEX = "^(00[0-9]{9,20}|(?!00)[0-9]{9,20})"
    private const val VALID_IB_PLUS_NUMBER = "^[0-9]{2,14}\$"
    private const val validCharacters = "abcdefghijklmnñopqrstuvwxyzABCDEFGHIJKLMNÑOPQRSTUVWXYZáéíóúÁÉÍÓÚ -àÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß'."

    /**
     * Removes every occurrence of prefix, not only a leading one.
     */
    fun prefixPhone(prefix: String, phone: String): String {
        return phone.replace(prefix, "")
    }

    fun isNumber(str: String): Boolean {
        val regex = "^[0-9]*$"
        val pattern = Pattern.compile(regex)
        return str != EMPTY_STRING && pattern.matcher(str).matches()
    }

    fun isAlphabeticCharacter(c: Char): Boolean {
        return c == '-' || c == '.' || c == '\'' || Character.isLetter(c) || Character.isSpaceChar(c)
    }

    /**
     * Each character must appear in validCharacters; an empty string passes.
     */
    fun isValidString(str: String): Boolean {
        for (char in str.toCharArray()) {
            if (!validCharacters.contains(char.toString())) {
                return false
            }
        }
        return true
    }

    fun isEmail(str: String?): Boolean {
        return !str.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(str).matches()
    }

    /**
     * Checks only the allowed character set, with no length or mix rule.
     */
    fun isPassword(str: String): Boolean {
        return str != EMPTY_STRING && Pattern.compile(PASSWORD_REGEX).matcher(str).matches()
    }

    /**
     * Keeps the last 14 characters or left-pads with zeros, so "123" becomes "00000000000123";
     * null stays null.
     */
    fun formatIbPlusNumber(str: String?) = str?.let {
        if (str.length >= IB_PLUS_NUMBER_LENGTH) str.substring(str.length - IB_PLUS_NUMBER_LENGTH)
        else str.padStart(IB_PLUS_NUMBER_LENGTH, IB_PLUS_NUMBER_PAD_CHAR)
    }

    /**
     * Needs 8 to 20 characters, no whitespace, and at least one uppercase letter, lowercase
     * letter, digit and listed symbol.
     */
    fun isValidPassword(password: String): Boolean {
        return password != EMPTY_STRING && Pattern.compile(VALID_PASSWORD_REGEX).matcher(password).matches()
    }

    /**
     * Accepts "00" plus 9 to 20 digits, or 9 to 20 digits not starting with "00".
     */
    fun isValidPhone(phone: String): Boolean {
        return phone != EMPTY_STRING && Pattern.compile(VALID_PHONE_REGEX).matcher(phone).matches()
    }

    /**
     * Unlike formatIbPlusNumber, input shorter than 14 characters gives null instead of padding.
     */
    fun parseIbPlusNumber(str: String?): String? {
        return str?.let {
            if (str.length >= IB_PLUS_NUMBER_LENGTH) str.substring(str.length - IB_PLUS_NUMBER_LENGTH) else null
        }
    }

    fun isLuhnNumber(input: String?): Boolean {
        if (input.isNullOrEmpty()) return false
        val pattern = "^\\d+\$"
        val regex = pattern.toRegex()

        return if (regex.matches(input)) {
            val inputNoSpace = input.filterNot { it.isWhitespace() }
            val inputNumbers = inputNoSpace.filter { it.isDigit() }
            val inputNaN = inputNoSpace.filterNot { it.isDigit() }

            // A single digit has no check digit to verify.
            if (inputNumbers.length <= 1 || inputNaN.isNotEmpty()) return false

            // From the right, every second digit is doubled and its digits summed; (2*d)%9 does
            // this for 0 to 8, e.g. 7 gives 14%9=5, and 9 is kept as 9.
            val luhnSum = inputNumbers
                .map { c -> c - '0' }
                .reversed()
                .mapIndexed { idx, digit -> if ((idx % 2 == 1) && (digit < 9)) (2 * digit) % 9 else digit }
                .sum()

            luhnSum % 10 == 0
        } else false
    }

    /**
     * A null type accepts anything, "IB" runs the Luhn check, and other types only need non-empty
     * input.
     */
    fun isValidFF(input: String?, type: String?): Boolean {
        when (type) {
            null -> {
                return true
            }
            "IB" -> {
                return isLuhnNumber(input)
            }
            "IB" -> {
                return false
            }
            else -> {
                return input.isNullOrEmpty().not()
            }
        }
    }

    /**
     * The star lets an empty string match.
     */
    fun String.onlyAlphabet(whiteSpaceValid: Boolean): Boolean {
        return if (whiteSpaceValid) {
            matches("[A-Za-zñÑ\\s]*".toRegex())
        } else {
            matches("[A-Za-zñÑ]*".toRegex())
        }
    }

    fun String.hasSpecialChars(): Boolean =
        any { "!\\\"#\$'()*+,-./:;<=>?@[]^_`{|}]".contains(it) }

    fun String.containsNumbers() = any { it.isDigit() }

    // Null-safe forms for form validators; a null text has neither.
    @JvmName("textContainsNumbers")
    fun containsNumbers(text: String?): Boolean = text?.containsNumbers() ?: false

    @JvmName("textHasSpecialChars")
    fun hasSpecialChars(text: String?): Boolean = text?.hasSpecialChars() ?: false

    /**
     * Takes 2 to 14 digits, the range formatIbPlusNumber pads up to.
     */
    fun isValidIbPlusNumber(str: String): Boolean {
        return str != EMPTY_STRING && Pattern.compile(VALID_IB_PLUS_NUMBER).matcher(str).matches()
    }
}
