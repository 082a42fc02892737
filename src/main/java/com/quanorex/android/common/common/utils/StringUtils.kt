package com.quanorex.android.common.common.utils

import android.text.TextUtils
import android.util.Patterns
import java.security.MessageDigest
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {

    /**
     * Removes the marks of diacritics from the receiver string
     * @receiver String
     * @return String without marks
     */
    val String.diacriticInsensitive: String
        get() {
            // NFD splits an accented letter into base letter plus combining mark, and the regex
            // drops the marks. Ex: "Español" -> "Espanol".
            val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
            val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
            return pattern.replace(nfdNormalizedString, "")
        }

    /**
     * Validates some string data as email
     * @param value Optional
     * @return True if email is valid
     */
    @ShouldNotBeUsed(
        useInstead = "Use instead ValidationUtils.validateEmail"
    )
    /**
     * Null and empty input return false before the pattern is run.
     */
    fun isEmail(value: String?): Boolean =
        !value.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()

    /**
     * Validates some string data as IBPlus number
     * @param value String
     * @return True if IBPlus number is valid
     */
    @ShouldNotBeUsed(
        useInstead = "Use instead ValidationUtils.validateIberiaPlusNumber"
    )
    fun isValidIbPlusNumber(value: String): Boolean {
        // Accepts only 2 to 14 ASCII digits.
        return value.isNotEmpty() && Pattern.compile("^[0-9]{2,14}$").matcher(value).matches()
    }

    /**
     * Validates some string as DNI
     *
     * @receiver String
     * @return True if DNI is valid
     */
    @ShouldNotBeUsed(
        useInstead = "Use instead ValidationUtils.validateDNI"
    )
    fun String?.isValidDNI(): Boolean {
        val dniPattern = "[0-9]{8}[TRWAGMYFPDXBNJZSQVHLCKE]".toRegex()
        if (!this.isNullOrEmpty()) {
            // Uppercasing lets a lowercase control letter pass the pattern.
            val dni = this.uppercase(Locale.getDefault())
            if (dniPattern.matches(dni)) {
                val number = dni.substring(0, 8)
                val validLetters = "TRWAGMYFPDXBNJZSQVHLCKE"
                // The control letter is validLetters[number % 23]. Ex: 12345678 % 23 = 14, which
                // is 'Z', so "12345678Z" is valid. Eight digits always fit in an Int.
                val letter = validLetters[number.toInt() % 23]
                return letter == dni[8]
            }
        }
        return false
    }

    /**
     * Validates some string as NIE
     *
     * @receiver String
     * @return True if NIE is valid
     */
    @ShouldNotBeUsed(
        useInstead = "Use instead ValidationUtils.validateNIE"
    )
    fun String?.isValidNIE(): Boolean {
        return if (!this.isNullOrEmpty()) {
            val nie = this.uppercase()
            // X, Y and Z become 0, 1 and 2, and the result must then pass the DNI check.
            when (nie[0]) {
                'X' -> {
                    val dni = nie.replaceFirst("X", "0")
                    dni.isValidDNI()
                }
                'Y' -> {
                    val dni = nie.replaceFirst("Y", "1")
                    dni.isValidDNI()
                }
                'Z' -> {
                    val dni = nie.replaceFirst("Z", "2")
                    dni.isValidDNI()
                }
                else -> false
            }
        } else false
    }

    /**
     * Capitalize some string. Ex: string -> "String"
     * @receiver String
     * @return String capitalized
     */
    fun String.capitalized(): String {
        // The rest is lowercased first, so "hELLO" -> "Hello". Locale.ROOT keeps casing the same
        // whatever the device language.
        var textCapitalized = this.lowercase(Locale.ROOT)
        if (textCapitalized.isNotEmpty()) {
            textCapitalized =
                textCapitalized[0].toString().uppercase(Locale.ROOT) + textCapitalized.substring(1)
        }
        return textCapitalized
    }

    /**
     * Capitalize every word separated by " " (space)
     * @receiver String
     * @return String with all words capitalized
     */
    fun String.capitalizedAllWords(): String =
        split(" ").joinToString(" ") { it.capitalized() }

    /**
     * Remove the final " " (space) of a string. Ex: " String " -> " String"
     * @receiver String
     * @return String cleaned
     */
    private const val EMPTY_STRING = ""
    fun String.cleanFinalSpaces(): String {
        return this.trimEnd()
    }

    @JvmName("cleanFinalSpacesOf")
    fun cleanFinalSpaces(string: String): String = string.cleanFinalSpaces()

    @JvmName("cleanSpacesOf")
    fun cleanSpaces(string: String): String = string.cleanSpaces()

    /**
     * Remove the " " (space) of a string. Ex: " String " -> "String"
     * @receiver String
     * @return String cleaned
     */
    fun String.cleanSpaces(): String = buildString {
        // Removes every whitespace char, inner ones too. Ex: " a b " -> "ab".
        this@cleanSpaces.forEach { c ->
            if (!c.isWhitespace()) {
                append(c)
            }
        }
    }

    /**
     * Remove the " " (space) and special chars of a string. Ex: " String/ " -> "String"
     * @receiver String
     * @return String cleaned
     */
    private const val REGEX_SPECIAL_CHARS = "[!\\\"#\$()*+,-./%&:;<=>?@[]^_{|}]]"
    fun String.cleanSpacesAndSpecialChars(): String {
        return cleanSpaces().replace(Regex(REGEX_SPECIAL_CHARS), EMPTY_STRING)
    }

    @JvmName("cleanPrefixFromStringOf")
    fun cleanPrefixFromString(string: String, prefix: String? = null): String = string.cleanPrefixFromString(prefix)

    /**
     * return the String without the character received in the parameter "prefix",  at the beginning of the original String.
     * Will comprove in the string original the white spaces and te special chars
     * @receiver String
     * @param prefix String
     * @return String
     */
    fun String.cleanPrefixFromString(prefix: String? = null): String {
        // The prefix is compared against the cleaned string and removed at most once. A null or
        // empty prefix returns the cleaned string.
        val originalString = cleanSpacesAndSpecialChars()
        return if (prefix.isNullOrEmpty()) {
            originalString
        } else {
            if (originalString.startsWith(prefix)) {
                originalString.removePrefix(prefix)
            } else {
                originalString
            }
        }
    }

    /**
     * remove accents from a string. Ex: Español -> Espanol
     * @receiver String
     * @return String cleaned
     */
    fun String.stripAccents(): String {
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        // \p{Mn} covers all nonspacing marks, not only the combining diacritics block used by
        // diacriticInsensitive.
        val pattern = "\\p{Mn}+".toRegex()
        return pattern.replace(normalized, "")
    }

    /**
     * Trim or pad [value] with [padChar] to meet [lengthRequired] length
     * @param value Optional
     * @return String with the size provide
     */
    fun adjustStringLengthByPadOrSubstring(value: String?, lengthRequired: Int, padChar: Char): String? {
        return when {
            // Keeps the last lengthRequired chars, else pads at the start. Ex: ("12345", 3, '0')
            // -> "345", ("7", 3, '0') -> "007". lengthRequired must not be negative, or substring
            // throws.
            value != null && value.length >= lengthRequired -> {
                value.substring(value.length - lengthRequired)
            }
            value != null -> {
                value.padStart(lengthRequired, padChar)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Keep the last [lengthRequired] characters of [value]
     * @param value Optional
     * @return String with the last lengthRequired characters, or null if it is shorter
     */
    fun parseStringLength(value: String?, lengthRequired: Int): String? {
        return when {
            // Shorter input gives null instead of being padded.
            value != null && value.length >= lengthRequired -> {
                value.substring((value.length - lengthRequired))
            }
            else -> null
        }
    }

    /**
     * The default locale is read once, when this object is created. Ex: 1234567 -> "1,234,567"
     * under an English locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    /**
     * A int value receive in argument and the number is formatted with the default locale's grouping.
     * @param value Int
     * @return String formatted
     */
    fun formattedIntQuantity(value: Int): String = numberFormat.format(value)

    fun String?.nullIfNullOrEmpty(): String? {
        // Empty becomes null, so callers can handle both cases with ?:.
        return this.takeIf { !it.isNullOrEmpty() }
    }

    @JvmName("nullIfNullOrEmptyOf")
    fun nullIfNullOrEmpty(value: String?): String? = value.nullIfNullOrEmpty()

    /**
     * Hashes the String provided using the SHA-256 algorithm
     * @param value String
     * @return hashed string using the with the SHA-256 algorithm
     */
    fun hashStringToSha256(value: String): String {
        return hashString(value, "SHA-256")
    }

    private fun hashString(
        input: String,
        algorithm: String
    ): String {
        // Input bytes are UTF-8. %02x prints each byte as two lowercase hex digits, so SHA-256
        // gives 64 chars.
        return MessageDigest
            .getInstance(algorithm)
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * Checks if the String argument contains only numbers
     * @param str String
     * @return True if number
     */
    fun isNumber(str: String): Boolean {
        // Returns true for an empty string.
        return TextUtils.isDigitsOnly(str)
    }

    fun String.isAlphanumeric(): Boolean {
        // An empty string returns true.
        return this.find { !it.isLetterOrDigit() } == null
    }

    fun String.onlyAlphabet(whiteSpaceValid: Boolean): Boolean {
        // && binds before ||, so a char passes if it is a letter, or if it is whitespace while
        // whiteSpaceValid is true.
        return this.find { !(it.isLetter() || whiteSpaceValid && it.isWhitespace()) } == null
    }

    /**
     * Space, hyphen, apostrophe and period are allowed. An empty string is valid.
     */
    private const val ALLOWED_CHARS = "abcdefghijklmnñopqrstuvwxyzABCDEFGHIJKLMNÑOPQRSTUVWXYZáéíóúÁÉÍÓÚ -àÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß'."
    fun String.isValidString(): Boolean {
        for (char in this) {
            if (!ALLOWED_CHARS.contains(char)) {
                return false
            }
        }
        return true
    }

    fun String.containsNumbers(): Boolean = this.any { it.isDigit() }

    fun String.hasUpperCase(): Boolean = this.any { it.isUpperCase() }

    fun String.hasLowerCase(): Boolean = this.any { it.isLowerCase() }

    private const val PASSWORD_SPECIAL_CHARS = "!\\\"#\$()*+,-./%&:;<=>?@[]^_{|}]"
    fun String.hasSpecialChars(excluding: Set<Char> = emptySet()): Boolean {
        // Chars in excluding no longer count as special. Ex: excluding '.' makes "a.b" return
        // false.
        val set = (PASSWORD_SPECIAL_CHARS.toSet() - excluding)
        return this.any { it in set }
    }

    fun String.hasCharsNotAllowed(charsNotAllowed: Set<Char> = emptySet()): Boolean {
        return this.any { it in charsNotAllowed }
    }

    fun String.hasNonLetterOrExcluded(excluding: Set<Char> = emptySet()): Boolean {
        return this.any { !it.isLetter() && it !in excluding }
    }

    fun String.containUpperCase(): Boolean {
        return this.any { it.isUpperCase() }
    }

    fun String.containLowerCase(): Boolean {
        return this.any { it.isLowerCase() }
    }

    /**
     * Format a string Credit Card Number
     * @receiver String
     * @return String formatted Credit Card Number
     */
    fun String.formattedToCreditCardNumber(maxCreditCardNumber: Int = 19): String {
        val cleared = StringBuilder()
        this.forEach { current ->
            if (current.isDigit()) {
                cleared.append(current)
            }
        }
        // Only digits are kept, cut to maxCreditCardNumber, with no grouping added. Ex: "4111
        // 1111-1111 1111" -> "4111111111111111".
        return if (cleared.length > maxCreditCardNumber) {
            cleared.substring(0, maxCreditCardNumber)
        } else {
            cleared.toString()
        }
    }
    /*
     * Remove the " " (space) and control chars at both ends of a string. Ex: " String " -> "String"
     * with substring
     * @receiver String
     * @return String cleaned
     */
    fun String.cleanStartAndFinalSpaces(): String {
        // Trims chars with code <= 0x20 from both ends. Empty or all-blank input gives "" because
        // startIndex passes endIndex.
        var startIndex = 0
        var endIndex = this.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = this[index].code <= 0x20

            if (!startFound) {
                if (!match)
                    startFound = true
                else
                    startIndex += 1
            } else {
                if (!match)
                    break
                else
                    endIndex -= 1
            }
        }

        return this.subSequence(startIndex, endIndex + 1).toString()
    }

    fun String.addZerosToFrequentFlyer(): String {
        // Pads to 14 digits, the upper bound in isValidIbPlusNumber. Ex: "12345" ->
        // "00000000012345". Longer values are unchanged.
        return this.padStart(14, '0')
    }

    @JvmName("addZerosToFrequentFlyerOf")
    fun addZerosToFrequentFlyer(value: String): String = value.addZerosToFrequentFlyer()

    // Argument forms of the extensions above, for callers that pass the text as an argument
    // (StringUtils.containsNumbers(value)); distinct JVM names keep them apart from the extensions.
    @JvmName("capitalizedOf")
    fun capitalized(text: String): String = text.capitalized()

    @JvmName("stripAccentsOf")
    fun stripAccents(text: String): String = text.stripAccents()

    @JvmName("capitalizedAllWordsOf")
    fun capitalizedAllWords(text: String): String = text.capitalizedAllWords()

    @JvmName("containsNumbersOf")
    fun containsNumbers(text: String): Boolean = text.containsNumbers()

    @JvmName("hasSpecialCharsOf")
    fun hasSpecialChars(text: String, excluding: Set<Char> = emptySet()): Boolean = text.hasSpecialChars(excluding)

    @JvmName("diacriticInsensitiveOf")
    fun getDiacriticInsensitive(text: String): String = text.diacriticInsensitive

    @JvmName("onlyAlphabetOf")
    fun onlyAlphabet(text: String, whiteSpaceValid: Boolean): Boolean = text.onlyAlphabet(whiteSpaceValid)

    @JvmName("isValidStringOf")
    fun isValidString(text: String): Boolean = text.isValidString()

    @JvmName("hasUpperCaseOf")
    fun hasUpperCase(text: String): Boolean = text.hasUpperCase()

    @JvmName("hasLowerCaseOf")
    fun hasLowerCase(text: String): Boolean = text.hasLowerCase()

    @JvmName("hasCharsNotAllowedOf")
    fun hasCharsNotAllowed(text: String, charsNotAllowed: Set<Char> = emptySet()): Boolean = text.hasCharsNotAllowed(charsNotAllowed)

    @JvmName("hasNonLetterOrExcludedOf")
    fun hasNonLetterOrExcluded(text: String, excluding: Set<Char> = emptySet()): Boolean = text.hasNonLetterOrExcluded(excluding)
}
