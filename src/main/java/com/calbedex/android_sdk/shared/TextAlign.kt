/*
 * Turns alignment strings into a TextAlign and then into a TextView alignment constant; parse
 * never fails, because null, unknown text and "center" all become CENTER.
 */
package com.calbedex.android_sdk.shared

import android.widget.TextView
import java.util.Locale

internal enum class TextAlign(val align: String) {
    CENTER("center"),
    START("start"),
    END("end");

    /**
     * START and END follow text direction, so in a right-to-left layout START aligns right.
     */
    fun toTextViewAlignment(): Int {
        return when (this) {
            CENTER -> TextView.TEXT_ALIGNMENT_CENTER
            START -> TextView.TEXT_ALIGNMENT_TEXT_START
            END -> TextView.TEXT_ALIGNMENT_TEXT_END
        }
    }

    companion object {
        fun parse(align: String?): TextAlign =
            when (align?.lowercase(Locale.ROOT)) {
                START.align -> START
                END.align -> END
                else -> CENTER
            }
    }
}
