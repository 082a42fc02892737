/*
 * Holds a card expiry as a month and a year, gives FieldViewModel the pair as its value, and
 * formats it as MM/YY text.
 */
package com.quanorex.common.payment.common.logic.viewmodel

import com.quanorex.core.ui.viewModels.FieldViewModel
import java.util.Locale

class ExpirationViewModel(
    identifier: String,
    hint: String,
    visible: Boolean,
    enabled: Boolean,
    valid: Boolean,
    dirty: Boolean,
    val month: Int,
    val year: Int
) : FieldViewModel<Pair<Int, Int>>(
    identifier, hint, month to year,
    visible, enabled, valid, dirty
) {

    /**
     * Parses a "month/year" string, so "7/2027" gives month 7 and year 2027. Input with no slash
     * or with non-numeric parts throws.
     */
    constructor(
        identifier: String,
        hint: String,
        visible: Boolean,
        enabled: Boolean,
        valid: Boolean,
        dirty: Boolean,
        date: String
    ) : this(identifier, hint, visible, enabled, valid, dirty, date.split("/")[0].toInt(), date.split("/")[1].toInt(),)

    private fun monthAsString(): String = String.format(Locale.getDefault(), "%02d", month)
    /**
     * Keeps only the last two digits, so 2027 becomes "27" and 5 becomes "05".
     */
    private fun yearAsString(): String = String.format(Locale.getDefault(), "%02d", year % 100)

    val valueAsString: String
        get() {
            // Zero in either part is treated as unset and yields no text.
            if (month != 0 && year != 0) {
                return "${monthAsString()}/${yearAsString()}"
            } else {
                return ""
            }
        }
}
