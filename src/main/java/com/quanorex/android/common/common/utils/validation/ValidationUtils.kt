/*
 * Checks user-entered form values and returns a Validation result for each, which reports either
 * success or the first rule the value breaks. Almost every public check maps null or empty input
 * to EmptyValue first, then runs its rules in a fixed order, so the earliest failing rule decides
 * the reported error. Length failures are routed through validateRange, which turns a length
 * outside an IntRange into MinLengthRequired or MaxLengthRequired carrying the bound as text.
 * Spanish identity numbers go through validateNIE, which rewrites the value into DNI form and
 * reuses validateDNI. Numeric loyalty and user numbers share the private Luhn checksum extension
 * at the end. The companion holds the regex and length constants and stateless Boolean helpers
 * that callers can use without an instance.
 */
package com.quanorex.android.common.common.utils.validation

import android.text.TextUtils
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import java.time.LocalDate
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton with an empty injected constructor and no instance state, so every call depends only
 * on its arguments and, for the two date checks, the current date.
 */
@Singleton
class ValidationUtils @Inject constructor() {

    fun validateExpirationDate(value: LocalDate?): Validation {
        // The date is read once so that both comparisons below use the same day, taken from the
        // system default time zone.
        val currentDate = LocalDate.now()
        return when {
            value == null -> {
                Validation.EmptyValue
            }
            // A date that is today or already past is reported as EmptyValue, not a separate
            // error, so only a strictly future date succeeds.
            value.isBefore(currentDate) || value.isEqual(currentDate) -> {
                Validation.EmptyValue
            }
            else -> {
                Validation.SuccessFullValidation
            }
        }
    }

    fun validateEmail(value: String?, specialLength: Int = DEFAULT_LENGTH_EMAIL): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    (!Pattern.compile(EMAIL_PATTERN).matcher(value).matches()) -> {
                        Validation.EmailFormatError
                    }
                    (value.length > specialLength) -> {
                        Validation.MaxLengthRequired(specialLength.toString())
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateName(value: String?, specialLength: Int = DEFAULT_LENGTH_NAME): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // This branch only runs when the length is outside 2..specialLength, so
                    // validateRange returns MinLengthRequired or MaxLengthRequired here. With the
                    // default of 35, "A" yields MinLengthRequired("2").
                    value.length !in 2..specialLength -> {
                        validateRange(value, (2..specialLength))
                    }
                    StringUtils.containsNumbers(value) -> {
                        Validation.NumberNotAdmitted
                    }
                    !StringUtils.isValidString(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    // START_END_SPECIAL_CHARACTER_PATTERN rejects a hyphen, apostrophe or
                    // underscore as the first or last character. "-Ana" fails and "Ana-Maria"
                    // passes.
                    !validatePattern(value, START_END_SPECIAL_CHARACTER_PATTERN) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateFullName(value: String?): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    // The length rule applies to the whole string, spaces included, capped at
                    // DEFAULT_LENGTH_FULL_NAME (59).
                    value.length !in 2..DEFAULT_LENGTH_FULL_NAME -> {
                        validateRange(value, (2..DEFAULT_LENGTH_FULL_NAME))
                    }
                    StringUtils.containsNumbers(value) -> {
                        Validation.NumberNotAdmitted
                    }
                    StringUtils.hasSpecialChars(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    // The value is split on single spaces. "Ana" gives one part and returns
                    // NameAndSurnameRequired.
                    value.split(" ").size == 1 -> {
                        Validation.NameAndSurnameRequired
                    }
                    (value.split(" ")[0].length < 2) || (value.split(" ")[1].length < 2) -> {
                        Validation.MinLengthRequired("2")
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    fun validateSurname(
        value: String?,
        specialLength: Int = DEFAULT_LENGTH_SURNAME,
        nationality: Country? = null,
    ): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    value.length !in 2..specialLength -> {
                        validateRange(value, (2..specialLength))
                    }
                    StringUtils.containsNumbers(value) -> {
                        Validation.NumberNotAdmitted
                    }
                    !StringUtils.isValidString(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    !validatePattern(value, START_END_SPECIAL_CHARACTER_PATTERN) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    // The double-surname rule runs only for a Spanish nationality and only after
                    // all the character checks have passed. A null nationality skips it.
                    nationality?.isSpain() == true -> {
                        validateDoubleSurname(value)
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    fun validateLastSurname(
        value: String?,
        specialLength: Int = DEFAULT_LENGTH_SURNAME,
        ): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    value.length !in 2..specialLength -> {
                        validateRange(value, (2..specialLength))
                    }
                    StringUtils.containsNumbers(value) -> {
                        Validation.NumberNotAdmitted
                    }
                    !StringUtils.isValidString(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    !validatePattern(value, START_END_SPECIAL_CHARACTER_PATTERN) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    /**
     * Private helper reached only from validateSurname. It requires at least two space-separated
     * words of 2 or more characters each, so "Garcia" returns DoubleSurnameRequired.
     */
    private fun validateDoubleSurname(value: String?): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    value.split(" ").size == 1 -> {
                        Validation.DoubleSurnameRequired
                    }
                    (value.split(" ")[0].length < 2) || (value.split(" ")[1].length < 2) -> {
                        Validation.MinLengthRequired("2")
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    fun validateFrequentFlyerNumber(value: String?, isIberia: Boolean = true): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // At least 4 characters are required whatever the isIberia flag says.
                    value.length < 4 -> {
                        Validation.MinLengthRequired("4")
                    }
                    (!value.isLuhnNumber()) && isIberia -> {
                        Validation.FrequentFlyerFormatError
                    }

                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    /**
     * Every rule failure maps to the same FamilyAccountIbClubNumberFormatError. The value must be
     * numeric, 4 to 14 characters long (IB_PLUS_NUMBER_MIN_LENGTH to IB_PLUS_NUMBER_LENGTH) and
     * pass the Luhn check. Empty input returns EmptyValueWithMessage rather than EmptyValue.
     */
    fun validateIbClubNumberFamilyAccount(value: String?): Validation =
        if (!value.isNullOrEmpty()) {
            when {
                (!StringUtils.isNumber(value)) -> {
                    Validation.FamilyAccountIbClubNumberFormatError
                }
                value.length < IB_PLUS_NUMBER_MIN_LENGTH -> {
                    Validation.FamilyAccountIbClubNumberFormatError
                }
                value.length > IB_PLUS_NUMBER_LENGTH -> {
                    Validation.FamilyAccountIbClubNumberFormatError
                }
                (!value.isLuhnNumber()) -> {
                    Validation.FamilyAccountIbClubNumberFormatError
                }
                else -> {
                    Validation.SuccessFullValidation
                }
            }
        } else {
            Validation.EmptyValueWithMessage
        }

    fun validatePhone(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // When StringUtils.onlyAlphabet, given false as its second argument, reports
                    // true for the value, the result is EmptyValue rather than a format error.
                    StringUtils.onlyAlphabet(value, false) -> {
                        Validation.EmptyValue
                    }
                    StringUtils.hasSpecialChars(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    // The allowed phone length is 6 to 16 characters, and it is checked only after
                    // the character rules have passed.
                    value.length !in 6..16 -> {
                        validateRange(value, (6..16))
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    /**
     * Both validators always run. DNI_NIEError is returned only when neither succeeds, so null or
     * empty input also becomes DNI_NIEError rather than EmptyValue.
     */
    fun validateDNIOrNIE(value: String?): Validation =
        when {
            (validateDNI(value) != Validation.SuccessFullValidation) && (validateNIE(value) != Validation.SuccessFullValidation) -> Validation.DNI_NIEError
            else -> Validation.SuccessFullValidation
        }

    fun validateDNI(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    (!validatePattern(value.uppercase(), NIF_PATTERN)) -> {
                        Validation.DNINumberFormatError
                    }
                    (LETRAS_NIF[value.substring(0..7).toInt() % 23] != value[8].uppercaseChar()) -> {
                        Validation.DNINumberFormatError
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateNIE(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                // A null from createNIFFromNIE, meaning the shape is wrong or the prefix letter is
                // unknown, and a failed DNI check both give NIEFormatError.
                value.createNIFFromNIE()?.let { nif ->
                    if (validateDNI(nif) == Validation.SuccessFullValidation
                    ) Validation.SuccessFullValidation else Validation.NIEFormatError
                } ?: Validation.NIEFormatError
            }
            else -> {
                Validation.EmptyValue
            }
        }

    /**
     * The leading X, Y or Z becomes the digit 0, 1 or 2 and is joined with the 7 digits and the
     * uppercased control letter. "X1234567L" becomes "01234567L", and 1234567 % 23 = 19 selects
     * 'L', so it validates. Any other prefix letter returns null.
     */
    private fun String.createNIFFromNIE(): String? {
        val result = Regex(NIE_PATTERN).matchEntire(this) ?: return null
        return when (result.groupValues[1].uppercase()) { //NIE
            "X" -> "0"
            "Y" -> "1"
            "Z" -> "2"
            else -> return null
        }.plus(result.groupValues[2])
            .plus(result.groupValues[3].uppercase())
    }

    fun validatePassportNumber(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // The length is checked before the alphanumeric pattern, so a 16-character
                    // value reports MaxLengthRequired("15") even if it also contains symbols.
                    value.length !in 1..15 -> {
                        validateRange(value, (1..15))
                    }
                    (!validatePattern(value.uppercase(), ALPHANUMERIC_PATTERN)) -> {
                        Validation.DocumentNumberFormatError
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateZipCode(
        value: String?,
        country: Country? = null,
        countryString: String? = null,
    ): Validation {
        return if (!value.isNullOrEmpty()) {
            when {
                // The range is computed once for the test and again for the error. For Spain both
                // bounds are 5, so "2800" yields MinLengthRequired("5") and "280001" yields
                // MaxLengthRequired("5").
                value.length !in getZipCodeRange(country, countryString) -> {
                    validateRange(value, getZipCodeRange(country, countryString))
                }
                (StringUtils.hasSpecialChars(value)) -> {
                    Validation.SpecialCharacterNotAdmitted
                }
                else -> {
                    Validation.SuccessFullValidation
                }
            }
        } else {
            Validation.EmptyValue
        }
    }

    // Spanish zip codes have exactly 5 characters, others between 1 and 10
    private fun getZipCodeRange(country: Country?, countryString: String?): IntRange {
        // Spain is detected either from the Country object or from the raw code string matching
        // "ES" exactly. The Country check wins when both arguments are given.
        val isSpain = country?.isSpain() == true || countryString == SPAIN
        val begin = if (isSpain) 5 else 1
        val end = if (!isSpain) 10 else 5
        return begin..end
    }

    fun validateUser(value: String?): Validation {
        return if (!value.isNullOrEmpty()) {
            // An all-digit entry is treated as a loyalty number and checked with Luhn. Anything
            // else is validated as an email with the default 60-character limit.
            if (TextUtils.isDigitsOnly(value)) {
                when {
                    (!value.isLuhnNumber()) -> {
                        Validation.FrequentFlyerFormatError
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            } else {
                validateEmail(value)
            }
        } else {
            Validation.EmptyValue
        }
    }

    /**
     * There is no length rule here, only the digit and special-character checks.
     */
    fun validateCityName(value: String?): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    StringUtils.containsNumbers(value) -> {
                        Validation.NumberNotAdmitted
                    }
                    StringUtils.hasSpecialChars(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    /**
     * Accepts any non-empty content, with no format check.
     */
    fun validateLargeFamilyDocument(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                Validation.SuccessFullValidation
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateIberiaPlusNumber(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    (!Pattern.compile(VALID_IB_PLUS_NUMBER).matcher(value).matches()) -> {
                        Validation.EmptyValue
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validatePasswordToRegister(value: String?): Validation {
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // The order is: length 8 to 20, then forbidden characters, then the
                    // composition rules in minimalPasswordRequirement.
                    value.length !in 8..20 -> {
                        return validateRange(value, (8..20))
                    }
                    StringUtils.hasCharsNotAllowed(value, Constants.Login.PASSWORD_SPECIAL_CHARS_NOT_ADMITTED) -> {
                        return Validation.PasswordSpecialCharacterNotAdmitted
                    }
                    else -> {
                        return minimalPasswordRequirement(value)
                    }
                }
            }
            else -> {
                return Validation.EmptyValue
            }
        }
    }

    /**
     * Each of the four composition checks (digit, special character, lowercase, uppercase) that
     * fails adds one entry to the list. The result fails only when two or more checks fail, so
     * "Abcdefgh1" passes while "abcdefgh1" fails.
     */
    private fun minimalPasswordRequirement(value: String): Validation {
        val validationList = mutableListOf<Validation>()

        if (!StringUtils.containsNumbers(value)) !validationList.add(Validation.PasswordMinimalRequirement)

        if (!StringUtils.hasSpecialChars(value, Constants.Login.PASSWORD_SPECIAL_CHARS_NOT_ADMITTED)) !validationList.add(Validation.PasswordMinimalRequirement)

        if (!StringUtils.hasLowerCase(value)) !validationList.add(Validation.PasswordMinimalRequirement)

        if (!StringUtils.hasUpperCase(value)) !validationList.add(Validation.PasswordMinimalRequirement)

        return if (validationList.size > 1) {
            Validation.PasswordMinimalRequirement
        } else {
            Validation.SuccessFullValidation
        }
    }

    /**
     * Login only needs a non-empty password. The registration rules are not applied.
     */
    fun validatePasswordToLogin(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                Validation.SuccessFullValidation
            }
            else -> {
                Validation.EmptyValue
            }
        }

    fun validateLocator(value: String?): Validation {
        return when {
            !value.isNullOrEmpty() -> {
                when {
                    (!Pattern.compile(LOCATOR_PATTERN).matcher(value).matches()) -> {
                        Validation.EmptyValue
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }
    }

    fun validateAlias(value: String?, specialLength: Int = 30): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    // The default allows aliases of 3 to 30 characters. Unlike the name checks,
                    // digits are not rejected.
                    value.length !in 3..specialLength -> {
                        validateRange(value, (3..specialLength))
                    }
                    !StringUtils.isValidString(value) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    !validatePattern(value, START_END_SPECIAL_CHARACTER_PATTERN) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    else -> {
                        Validation.SuccessFullValidation
                    }
                }
            }
            else -> {
                Validation.EmptyValue
            }
        }

    /**
     * Validates a partly typed MM/YY card expiry as the user types it. The slashes are stripped
     * and the check is chosen by how many digits remain. Inputs longer than 4 characters return
     * success.
     */
    fun validateAndFormatExpirationDateEntry(value: String?): Validation {
        fun case1(expiryDate: String, dateNow: LocalDate): Validation {
            // With one digit typed, only 0 or 1 can start a valid month.
            val month = expiryDate.substring(0..0).toInt()
            return if (month >= 0 && month < 2)
                Validation.SuccessFullValidation
            else Validation.EmptyValue
        }

        fun case2(expiryDate: String, dateNow: LocalDate): Validation {
            val month = expiryDate.toInt()
            // With two digits, any value from 00 to 12 is accepted.
            return if (month >= 0 && month < 13) {
                Validation.SuccessFullValidation
            } else Validation.EmptyValue
        }

        fun case3(expiryDate: String, dateNow: LocalDate): Validation {
            val month = expiryDate.substring(0..1).toInt()
            return if (month >= 0 && month < 13) {
                // With three digits, for example "12/3" becoming "123", the first year digit must
                // be greater than 1, so "12/1" returns EmptyValue.
                val lastDigit = expiryDate.takeLast(1).toInt()
                if (lastDigit > 1) Validation.SuccessFullValidation
                else Validation.EmptyValue
            } else Validation.EmptyValue
        }

        fun case4(expiryDate: String, dateNow: LocalDate): Validation {
            // The year is 2000 plus the last two digits. The expiry must fall after the current
            // month, so the current month itself is rejected.
            val year = 2000 + expiryDate.takeLast(2).toInt()
            val month = expiryDate.substring(0..1).toInt()
            val month2 = expiryDate.substring(0..1).toInt()

            return if (month2 >= 1 && month2 < 13) {
                when {
                    year < dateNow.year -> Validation.EmptyValue
                    year == dateNow.year && month <= dateNow.monthValue -> Validation.EmptyValue
                    else -> Validation.SuccessFullValidation
                }
            } else Validation.EmptyValue
        }

        return when {
            !value.isNullOrEmpty() -> {
                val expiryDate = value.replace("/", "")
                val dateNow = LocalDate.now()
                fun validate(expiryDate: String, dateNow: LocalDate) =
                    when (expiryDate.length) {
                        1 -> case1(expiryDate, dateNow)
                        2 -> case2(expiryDate, dateNow)
                        3 -> case3(expiryDate, dateNow)
                        4 -> case4(expiryDate, dateNow)
                        else -> Validation.SuccessFullValidation
                    }
                validate(expiryDate, dateNow)
            }
            else -> Validation.EmptyValue
        }
    }

    fun validateSwitch(value: String?): Validation {
        return try {
            // String.toBoolean is true only for "true", ignoring case. Null and every other text
            // give EmptyValue.
            val valueBoolean = value?.toBoolean() == true
            if (valueBoolean) Validation.SuccessFullValidation
            else Validation.EmptyValue
        } catch (e: Exception) {
            Validation.EmptyValue
        }
    }

    fun validateEmpty(value: String?): Validation =
        if (!value.isNullOrEmpty()) Validation.SuccessFullValidation else Validation.EmptyValue

    /**
     * Same as validateEmpty except that empty input gives EmptyValueWithMessage.
     */
    fun validateEmptyWithMessage(value: String?): Validation =
        if (!value.isNullOrEmpty()) Validation.SuccessFullValidation else Validation.EmptyValueWithMessage

    fun validateEmptyAndSpecialCharacter(value: String?): Validation =
        if (!value.isNullOrEmpty()) {
            if (!StringUtils.hasSpecialChars(value)) Validation.SuccessFullValidation else Validation.SpecialCharacterNotAdmitted
        } else Validation.EmptyValue

    fun validateLettersAndNameChars(value: String?): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    StringUtils.containsNumbers(value) -> Validation.NumberNotAdmitted
                    // Every character must be a letter or one of hyphen, dot, apostrophe or space
                    // from ACCEPTED_CHARACTER_FOR_SURNAME. Digits are reported first, as
                    // NumberNotAdmitted.
                    StringUtils.hasNonLetterOrExcluded(value, ACCEPTED_CHARACTER_FOR_SURNAME.toCharArray().toSet()) -> {
                        Validation.SpecialCharacterNotAdmitted
                    }
                    else -> Validation.SuccessFullValidation
                }
            }
            else -> Validation.EmptyValue
        }

    /**
     * Both bounds are inclusive and are returned as strings inside the error. For example, "abc"
     * with 8..20 gives MinLengthRequired("8"). Empty input gives EmptyValue, not
     * MinLengthRequired.
     */
    fun validateRange(value: String?, range: IntRange): Validation =
        when {
            !value.isNullOrEmpty() -> {
                when {
                    value.length < range.first -> Validation.MinLengthRequired(range.first.toString())
                    value.length > range.last -> Validation.MaxLengthRequired(range.last.toString())
                    else -> Validation.SuccessFullValidation
                }
            }
            else -> Validation.EmptyValue
        }

    fun validateBid(
        input: Double,
        lowerBound: Double,
        upperBound: Double,
        currency: Currency)
    : Validation {
        // A bid of exactly 0.0 succeeds whatever the bounds are. Otherwise the bound that was
        // crossed is formatted with CurrencyUtils for the error message.
        return if (input == 0.0) Validation.SuccessFullValidation else
            when {
                input < lowerBound -> Validation.BidToLow(
                    CurrencyUtils.getAsString(
                        amount = lowerBound,
                        currency = currency,
                    ))
                input > upperBound -> Validation.BidToHigh(
                    CurrencyUtils.getAsString(
                        amount = upperBound,
                        currency = currency,
                    ))
                else -> Validation.SuccessFullValidation
            }
    }

    fun validateFlightNumber(value: String): Validation {
        return when {
            value.isEmpty() -> Validation.EmptyValue
            // The whole value must be two alphanumerics followed by 4 or 5 digits, as in "AB1234".
            // The parameter is non-null, so only the empty string gives EmptyValue.
            !Pattern.compile(FLIGHT_NUMBER_PATTERN).matcher(value).matches() -> Validation.InvalidPattern
            else -> Validation.SuccessFullValidation
        }
    }

    companion object {
        private const val SPAIN = "ES"
        const val SPECIAL_CHARACTERS = "!\\\"#$()*+,-./%&:;<=>?@[]^_{|}]"
        /**
         * The first alternative covers strings of two or more characters whose first and last
         * characters are not a hyphen, apostrophe or underscore. The second covers a single
         * character that is none of those.
         */
        const val START_END_SPECIAL_CHARACTER_PATTERN = "^[^-'_].*[^-'_]\$|^[^-'_]$"
        const val ACCEPTED_CHARACTER_FOR_SURNAME = "-.' "

        const val DEFAULT_LENGTH_EMAIL = 60
        const val DEFAULT_LENGTH_FULL_NAME = 59
        const val DEFAULT_LENGTH_NAME = 35
        const val DEFAULT_LENGTH_SURNAME = 52

        const val ALPHANUMERIC_PATTERN_AND_SPACES = "^[a-zA-Z0-9? ]+$"

        private const val EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"

        private const val TICKET_PATTERN = "^([0-9]{3})([-/ ]?)([0-9]{10})$"

        const val LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE"

        /**
         * Used with String.matches, which needs a whole match, so this enforces 8 digits followed
         * by one letter from LETRAS_NIF.
         */
        private const val NIF_PATTERN = "[0-9]{8}[TRWAGMYFPDXBNJZSQVHLCKE]"
        /**
         * The three groups capture the prefix letter, the 7 digits and the control letter that
         * createNIFFromNIE recombines.
         */
        private const val NIE_PATTERN = "^([a-zA-Z])([0-9]{7})([a-zA-Z])$"
        private const val VALID_IB_PLUS_NUMBER = "[0-9]{2,14}$"
        private const val LOCATOR_PATTERN = "[a-zA-Z0-9]{5,6}|[0-9]{3}-[0-9]{10}"

        const val ALPHANUMERIC_PATTERN = "^[a-zA-Z0-9]+$"
        const val COMPLETE_ALPHANUMERIC_PATTERN_AND_SPACES = "^[\\p{L}0-9? ]+$"
        const val USA_DOCUMENT_PATTERN = "^[A-Za-z]\\d{8}$"

        const val FLIGHT_NUMBER_PATTERN = "^[a-zA-Z0-9]{2}[0-9]{4,5}\$"

        const val IB_PLUS_NUMBER_LENGTH = 14
        const val IB_PLUS_NUMBER_MIN_LENGTH = 4
        const val IB_PLUS_NUMBER_PAD_CHAR = '0'

        const val VALID_CHARACTERS = "abcdefghijklmnñopqrstuvwxyz" +
                "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ" +
                "áéíóúÁÉÍÓÚ -àÀáÁâÂãÃäÄåÅæÆçÇèÈéÉêÊëËìÌíÍîÎïÏðÐñÑòÒóÓôÔõÕöÖøØùÙúÚûÛüÜýÝþÞÿß'."

        /**
         * Whitespace-only text fails. The length is measured on the raw text, so surrounding
         * spaces count, and without a range any length of 1 or more passes.
         */
        fun validateNonBlank(
            text: String?,
            lengthRange: IntRange? = null,
        ): Boolean = !text.isNullOrBlank() && text.length in (lengthRange ?: 1..Int.MAX_VALUE)

        /**
         * Returns true when the text has no digits and no special characters outside
         * extraAllowedCharset, as judged by StringUtils.
         */
        fun validateStandardCharset(
            text: String,
            extraAllowedCharset: Set<Char> = emptySet(),
        ) = !StringUtils.containsNumbers(text) && !StringUtils.hasSpecialChars(text, extraAllowedCharset)

        /**
         * Boolean form of the locator rule, reusing LOCATOR_PATTERN through validatePattern. The
         * instance method of the same name returns a Validation instead.
         */
        fun validateLocator(text: String?) = validatePattern(text, LOCATOR_PATTERN)

        fun validatePattern(text: String?, pattern: String?): Boolean {
            // A null text or pattern gives false. Otherwise the whole text must match the pattern,
            // not just a part of it.
            if (pattern == null || text == null) return false
            return text.matches(Regex(pattern))
        }

        fun validationWithPattern(value: String, pattern: String?): Validation =
            when {
                // A null or empty pattern means there is no rule, so the value succeeds.
                !pattern.isNullOrEmpty() && (!value.matches(Regex(pattern))) -> Validation.InvalidPattern
                else -> Validation.SuccessFullValidation
            }

        /**
         * Accepts 3 digits, an optional hyphen, slash or space, and then 10 digits.
         */
        fun validateTicketNumber(value: String): Boolean = validatePattern(value, TICKET_PATTERN)
    }

    //region VALIDATION A NUMBER USING THE ALGORITHM LUHN CHECK
    private fun String?.isLuhnNumber(): Boolean =
        if (!this.isNullOrEmpty() && this.matches(Regex("^\\d+$"))) {
            // The outer guard has already admitted only digit strings, so the partition leaves all
            // characters in the first part. At least two digits are required.
            this.filterNot { it.isWhitespace() }
                .partition { it.isDigit() }
                .run { first to second }
                .let { digitsToString ->
                    val numbers = digitsToString.first
                    val spaces = digitsToString.second
                    if (numbers.length > 1 && spaces.isEmpty()) {
                        // Digits are read from the right, and every second one is doubled with its
                        // digit sum taken by % 9, while a 9 stays 9. The number passes when the
                        // total is a multiple of 10. For "59", reversed to 9 and 5, the 5 becomes
                        // 10 % 9 = 1, and 9 + 1 = 10, so it passes.
                        numbers.map { natural -> natural - '0' }
                            .reversed()
                            .mapIndexed { index, natural -> if (index % 2 == 1 && natural < 9) natural * 2 % 9 else natural }
                            .sum() % 10 == 0
                    } else {
                        false
                    }
                }
        } else {
            false
        }
    //endregion

}
