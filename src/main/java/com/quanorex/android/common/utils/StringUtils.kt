/*
 * Offers string helpers as extensions and plain functions on one shared object: accent stripping,
 * Spanish identity-number checks, case and whitespace cleanup, padding or trimming to a fixed
 * length, locale number formatting, and character-class tests. Extensions such as hasSpecialChars
 * are also exposed as argument-taking functions under separate JVM names, each delegating to its
 * extension. The only shared state is the number formatter.
 */
package com.quanorex.android.common.utils

import android.text.TextUtils
import android.util.Patterns
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale

object StringUtils {

    /**
     * Built once from the default locale at first use of the object, so later locale changes do
     * not affect formattedIntQuantity.
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    val String.diacriticInsensitive: String
        get() {
            // NFD splits an accented letter into base plus combining mark, so "é" becomes "e" once
            // the marks are removed.
            val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
            val normalized: String = Normalizer.normalize(this, Normalizer.Form.NFD)
            return normalized.replace(pattern, "")
        }

    @ShouldNotBeUsed(useInstead = "Use instead ValidationUtils.validateEmail")
    fun isEmail(value: String?) = !(value.isNullOrEmpty()) && Patterns.EMAIL_ADDRESS.matcher(value).matches()

    @ShouldNotBeUsed(useInstead = "Use instead ValidationUtils.validateIberiaPlusNumber")
    fun isValidIbPlusNumber(value: String) = value.isNotEmpty() && "^[0-9]{2,14}$".toPattern().matcher(value).matches()

    @ShouldNotBeUsed(useInstead = "Use instead ValidationUtils.validateDNI")
    fun String?.isValidDNI(): Boolean {
        if (this.isNullOrEmpty()) {
            return false
        }
        val upperDni = this.uppercase(Locale.getDefault())
        // Requires exactly eight digits then a check letter; "12345678" % 23 = 14, index 14 of the
        // table is 'Z', so "12345678Z" passes.
        if (upperDni.matches("[0-9]{8}[TRWAGMYFPDXBNJZSQVHLCKE]".toRegex())) {
            val dniLetters = "TRWAGMYFPDXBNJZSQVHLCKE"
            val index = Integer.parseInt(upperDni.substring(0, 8)) % 23
            return dniLetters[index] == upperDni[8]
        }
        return false
    }

    @ShouldNotBeUsed(useInstead = "Use instead ValidationUtils.validateNIE")
    fun String?.isValidNIE(): Boolean {
        var result = false
        if (this.isNullOrEmpty()) {
            return result
        }
        // The leading letter maps to a digit and the result is checked as a DNI: "X1234567L"
        // becomes "01234567L", 1234567 % 23 = 19, which is 'L'. Any other first character yields
        // false.
        when (this.uppercase()[0]) {
            'X' -> result = this.replaceFirst("X", "0", ignoreCase = true).isValidDNI()
            'Y' -> result = this.replaceFirst("Y", "1", ignoreCase = true).isValidDNI()
            'Z' -> result = this.replaceFirst("Z", "2", ignoreCase = true).isValidDNI()
        }
        return result
    }

    fun String.capitalized() = lowercase().replaceFirstChar { it.uppercase() }

    /**
     * Splits on single spaces, so runs of spaces produce empty pieces that are kept and the
     * original spacing survives.
     */
    fun String.capitalizedAllWords() = split(" ").joinToString(" ") { it.capitalized() }

    fun String.cleanFinalSpaces() = trimEnd()

    fun String.cleanSpaces(): String {
        val sb = StringBuilder()
        forEach { char ->
            if (!char.isWhitespace()) {
                sb.append(char)
            }
        }
        return sb.toString()
    }

    fun String.cleanSpacesAndSpecialChars() = cleanSpaces().replace("[!\\\"#$()*+,-./%&:;<=>?@[]^_{|}]]".toRegex(), "")

    /**
     * The prefix is matched against the already-cleaned text, so a prefix containing whitespace or
     * removed symbols never matches.
     */
    fun String.cleanPrefixFromString(prefix: String? = null) = this.cleanSpacesAndSpecialChars().run {
        if (prefix.isNullOrEmpty() || !this.startsWith(prefix)) {
            this
        } else {
            this.removePrefix(prefix)
        }
    }

    /**
     * Letters and whitespace survive, runs collapse to one space, then uppercase: "  de la  Vega-3
     * " becomes "DE LA VEGA".
     */
    fun String.surnameCorrection() = trim()
            .filter { it.isLetter() || it.isWhitespace() }
            .replace("\\s+".toRegex(), " ")
            .uppercase()

    /**
     * Fills a value with [padChar] at the beginning by increasing its length if it is less than the required one,
     * or keeps only its last characters if it is larger than the required one.
     */
    fun adjustStringLengthByPadOrSubstring(value: String?, lengthRequired: Int, padChar: Char): String? =
            when {
                // Longer values keep their tail and shorter ones are left-padded: ("12345", 3)
                // gives "345", ("7", 3, '0') gives "007".
                value != null && value.length >= lengthRequired -> value.substring(value.length - lengthRequired)
                value != null -> value.padStart(lengthRequired, padChar)
                else -> null
            }

    /**
     * Returns the last [lengthRequired] characters of the input string,
     * or null if the input string is null or shorter than [lengthRequired].
     */
    fun parseStringLength(value: String?, lengthRequired: Int): String? =
            value?.run {
                when {
                    // Unlike the padding variant, short input yields null: ("ab", 3) returns null.
                    length >= lengthRequired -> value.substring(value.length - lengthRequired)
                    else -> null
                }
            }


    fun formattedIntQuantity(value: Int): String = numberFormat.format(value)

    /**
     * Only null and "" map to null; blank text such as " " is returned unchanged.
     */
    fun String?.nullIfNullOrEmpty(): String? = this.takeIf { !it.isNullOrEmpty() }

    fun isNumber(str: String): Boolean = TextUtils.isDigitsOnly(str)

    /**
     * Vacuously true for an empty string.
     */
    fun String.isAlphanumeric() = all { it.isLetterOrDigit() }

    fun String.onlyAlphabet(whiteSpaceValid: Boolean): Boolean {
        for (i in this.indices) {
            val c = this[i]
            // With whiteSpaceValid, a character fails only when it is neither letter nor
            // whitespace; an empty string returns true.
            val alphaValidation = if (whiteSpaceValid) {
                !c.isLetter() && !c.isWhitespace()
            } else {
                !c.isLetter()
            }

            if (alphaValidation) {
                return false
            }
        }
        return true
    }

    fun isValidString(str: String): Boolean {
        // Allowed set covers ASCII and Latin-1 letters plus space, hyphen, apostrophe and period;
        // digits fail, and an empty input returns true.
        val searchValue = "abcdefghijklmnñopqrstuvwxyzABCDEFGHIJKLMNÑOPQRSTUVWXYZáéíóúÁÉÍÓÚ -àÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß'."
        for (v in str.toCharArray()) {
            if (!searchValue.contains(v + "")) {
                return false
            }
        }
        return true
    }

    fun String.containsNumbers() = any { it.isDigit() }

    fun String.hasSpecialChars(excluding: Set<Char> = emptySet()): Boolean {
        // Subtracting excluding lets a caller permit chosen symbols, e.g. setOf('-') lets
        // hyphenated text pass.
        val arrayCharacters = "!\\\"#$()*+,-./%&:;<=>?@[]^_{|}]".toCharArray().toSet() - excluding
        return any { it in arrayCharacters }
    }

    fun String.containUpperCase() = any { it.isUpperCase() }

    fun String.containLowerCase() = any { it.isLowerCase() }

    // Argument forms of the extensions above, for callers that pass the text as an argument
    // (StringUtils.containsNumbers(value)); distinct JVM names keep them apart from the extensions.
    @JvmName("capitalizedOf")
    fun capitalized(text: String): String = text.capitalized()

    @JvmName("capitalizedAllWordsOf")
    fun capitalizedAllWords(text: String): String = text.capitalizedAllWords()

    @JvmName("containsNumbersOf")
    fun containsNumbers(text: String): Boolean = text.containsNumbers()

    @JvmName("hasSpecialCharsOf")
    fun hasSpecialChars(text: String, excluding: Set<Char> = emptySet()): Boolean = text.hasSpecialChars(excluding)

    @JvmName("onlyAlphabetOf")
    fun onlyAlphabet(text: String, whiteSpaceValid: Boolean): Boolean = text.onlyAlphabet(whiteSpaceValid)

    @JvmName("isAlphanumericOf")
    fun isAlphanumeric(text: String): Boolean = text.isAlphanumeric()

    @JvmName("diacriticInsensitiveOf")
    fun getDiacriticInsensitive(text: String): String = text.diacriticInsensitive
}
