/*
 * Holds stateless helpers under GLPUtils. They strip leading zeroes, read the first two yyyy-MM-dd
 * dates of a progress-tracker string into Joda LocalDates, and map a member's registered
 * identifier to a document-type code string.
 */
package com.quanorex.core.utils.glp

import com.quanorex.core.services.agl.programmes.responses.MemberDetailsResponse
import com.quanorex.core.utils.IdentityFormValidatorUtils
import java.util.regex.Pattern
import org.joda.time.LocalDate

object GLPUtils {

    internal const val PROGRESS_TRACKER_DATE_REGEX = "(\\d{4}-(\\d{2})-(\\d{2}))"
    internal const val PROGRESS_TRACKER_DATES_LENGTH = 2
    internal const val CHAR_ZERO = '0'
    internal const val DOCUMENT_TYPE_NATIONALITY_ID_INT_STRING_VALUE = "4"
    internal const val DOCUMENT_TYPE_PASSPORT_INT_STRING_VALUE = "5"
    internal const val DOCUMENT_TYPE_RESIDENCE_PERMIT_INT_STRING_VALUE = "6"
    internal const val DOCUMENT_TYPE_RESIDENCE_PERMIT = "residence permit"
    internal const val DOCUMENT_TYPE_PASSPORT = "passport"

    /**
     * Every leading '0' is removed, not just one. For example, "00120" becomes "120".
     */
    fun removeLeadingZeroes(inputStr: String): String = inputStr.trimStart(CHAR_ZERO)

    fun progressTrackerDatesStringToDates(datesString: String): Array<LocalDate?>? {
        val p = Pattern.compile(PROGRESS_TRACKER_DATE_REGEX)
        val m = p.matcher(datesString)
        // The input must contain at least two yyyy-MM-dd dates; the first two are used, otherwise
        // returns null.
        if (m.find() && m.find()) {
            // The two find calls in the condition moved the matcher past both dates, so reset
            // rewinds it and the loop reads again from the first match. For example, "2021-01-05
            // to 2021-02-10 to 2021-03-01" yields [2021-01-05, 2021-02-10], and the third date is
            // ignored.
            m.reset()
            val dates = arrayOfNulls<LocalDate>(PROGRESS_TRACKER_DATES_LENGTH)
            for (i in 0 until PROGRESS_TRACKER_DATES_LENGTH) {
                m.find()
                val dateStr = m.group()
                // The regex only checks the digit layout, so a string like "2021-13-40" still
                // matches, and the LocalDate parse then throws IllegalArgumentException.
                dates[i] = LocalDate(dateStr)
            }
            return dates
        }
        return null
    }

    fun getNationalDocumentTypeInt(identifier: MemberDetailsResponse.Person.RegisteredIdentifier?): String {
        val identityFormValidatorUtils = IdentityFormValidatorUtils()
        return when {
            // The type is compared case-insensitively, and a null identifier skips this branch.
            identifier != null && identifier.type?.lowercase() == "nationality id" ->
                when {
                    (identifier.countryOfIssue?.identifier == "ES") &&
                            identityFormValidatorUtils.isValidDNI(identifier.token) -> DOCUMENT_TYPE_NATIONALITY_ID_INT_STRING_VALUE
                    // This check is reached when the country is not ES or isValidDNI fails. A
                    // token that fails both checks gets "10".
                    identityFormValidatorUtils.isValidNIE(identifier.token) -> DOCUMENT_TYPE_RESIDENCE_PERMIT_INT_STRING_VALUE
                    else -> "10"
                }
            // This branch returns the same code as else, so a null identifier, a null type or any
            // other type all yield the passport code.
            identifier?.type?.lowercase() == DOCUMENT_TYPE_PASSPORT -> DOCUMENT_TYPE_PASSPORT_INT_STRING_VALUE
            else -> DOCUMENT_TYPE_PASSPORT_INT_STRING_VALUE
        }
    }
}
