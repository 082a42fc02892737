/*
 * Resolves string, color and drawable resources through an injected Context that may be null, and
 * returns "" or 0 instead of throwing when there is no context or a lookup raises
 * Resources.NotFoundException, logging such misses through Timber. getStringWithBold builds on
 * get(Int): it joins several strings and turns '^'-delimited sections into bold or colored spans.
 * getCurrentLocale is the only member that needs a non-null context.
 */
package com.quanorex.core.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocalizationUtils @Inject constructor(
    private val context: Context?
) {
    /**
     * Returns "" both when there is no context and when the id is missing, so a caller cannot tell
     * a missing resource from an empty string.
     */
    fun get(stringRes: Int): String {
        if (context == null) return ""
        return try {
            context.getString(stringRes)
        } catch (exception: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
            ""
        }
    }

    /**
     * Returns 0 for a missing context or color. The log line reuses the string-not-found message
     * with an empty res argument, so it does not identify which color was missing.
     */
    fun getColor(res: Int): Int {
        if (context == null) return 0
        return try {
            ContextCompat.getColor(context, res)
        } catch (exception: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", "", Locale.getDefault().toString())
            0
        }
    }

    fun getDrawableByName(name: String): Int {
        if (context == null) return 0
        return try {
            // getIdentifier itself returns 0 when no drawable with this name exists in the app's
            // package, so an unknown name usually yields 0 without reaching the catch branch.
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            id
        } catch (exception: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", "", Locale.getDefault().toString())
            0
        }
    }

    /**
     * The objects fill the format placeholders of the resource. A missing context or resource
     * yields "", the same as the plain overload.
     */
    fun get(stringRes: Int, vararg objects: Any): String {
        if (context == null) return ""
        return try {
            context.getString(stringRes, *objects)
        } catch (exception: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
            ""
        }
    }

    /**
     * The resources are joined with single spaces before the markers are scanned. For example,
     * "Pay ^now^ or ^later^" has markers at 4, 8, 13 and 19, which become 4, 7, 11 and 16, so the
     * text "Pay now or later" gets spans [4,7) over "now" and [11,16) over "later".
     */
    fun getStringWithBold(stringRes: List<Int>, shouldBeBlack: Boolean = false): CharSequence {
        val str = StringBuilder()
        var correctedIndex = 0
        stringRes.forEachIndexed { index, any ->
            if (index == 0)
                str.append(get(any))
            else
                str.append(" " + get(any))
        }
        // Each pair of '^' markers delimits a highlighted section; positions are corrected for removed markers
        val indexes: MutableList<Int> = mutableListOf()
        var numberOfOccurrences = 0
        str.toString().forEachIndexed { index, char ->
            if (char == '^') {
                // Subtracting the count of markers already seen turns the raw index into a
                // position in the string with the markers removed.
                indexes.add(index - correctedIndex)
                correctedIndex++
                numberOfOccurrences++
            }
        }
        // Dropping the second-to-last position (or the only one) keeps the list length even, so
        // every start index has an end at i + 1.
        if (numberOfOccurrences.rem(2) != 0) {
            // For example, corrected positions [2, 5, 9] lose the 5, which leaves a single span
            // from 2 to 9.
            indexes.removeAt(maxOf(indexes.size - 2, 0))
        }
        return SpannableStringBuilder(str.toString().replace("^", ""))
            .apply {
                var boldable = false
                // Even indices open a span from indexes[i] to indexes[i + 1]; odd indices only
                // flip the flag. Because the list length is even, i + 1 stays in range.
                for (i in indexes.indices) {
                    if (!boldable) {
                        // A foreground color span is used only when shouldBeBlack is set and a
                        // context exists; otherwise the section is made bold, so a null context
                        // falls back to bold.
                        if (shouldBeBlack && context != null) {
                            this.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.iberia_black
                                    )
                                ),
                                indexes[i],
                                indexes[i + 1],
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            this.setSpan(
                                StyleSpan(Typeface.BOLD),
                                indexes[i],
                                indexes[i + 1],
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    boldable = !boldable
                }
            }
    }

    /**
     * Throws NullPointerException when the class was built without a context.
     */
    fun getCurrentLocale() = context!!.resources.configuration.locale

    companion object {
        /**
         * text must be non-empty, because substring(0, 1) throws on an empty string.
         */
        fun capitalizeFirstCharacter(text: String) =
            text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
    }
}
