/*
 * Resolves strings, colors and drawable ids through an injected application context, returning ""
 * or 0 when the context is null or a resource is missing. Failures are logged through Timber
 * rather than thrown, except where the context is force-unwrapped. getStringWithBold builds on the
 * string lookup: it joins several resources, strips the '^' markers and styles each enclosed range
 * as bold or colored.
 */
package com.quanorex.android.common.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quanorex.android.common.common.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Hilt keeps a single instance, so every caller shares the same context.
 */
@Deprecated("Deberiamos usar UiText - Revisar si realmente es necesaria esta clase")
@Singleton
class LocalizationUtils @Inject constructor(@ApplicationContext private val context: Context?) {

    fun getCurrentLocale(): Locale {
        // Unlike the other lookups, this throws when context is null; it reads the first locale of
        // the current configuration.
        return context!!.resources.configuration.locales.get(0)
    }

    /**
     * A missing resource is logged and yields "", so callers cannot tell it apart from an empty
     * string.
     */
    operator fun get(@StringRes stringRes: Int): String {
        return if (context != null) {
            try {
                context.getString(stringRes)
            } catch (ex: Resources.NotFoundException) {
                Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
                ""
            }
        } else ""
    }

    /**
     * On a null context or a missing color it returns 0, which is a fully transparent color int.
     */
    fun getColor(@ColorRes res: Int): Int {
        return if (context != null) {
            try {
                ContextCompat.getColor(context, res)
            } catch (ex: Resources.NotFoundException) {
                Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", "", Locale.getDefault().toString())
                0
            }
        } else 0
    }

    fun getDrawableByName(name: String): Int {
        if (context != null) {
            return try {
                // getIdentifier returns 0 when no drawable has this name, so an unknown name also
                // yields 0.
                context.resources.getIdentifier(name, "drawable", context.packageName)
            } catch (ex: Resources.NotFoundException) {
                Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", "", Locale.getDefault().toString())
                0
            }
        }
        return 0
    }

    fun get(@StringRes stringRes: Int, vararg objects: Any): String {
        return if (context != null) {
            try {
                context.getString(stringRes, *objects)
            } catch (ex: Resources.NotFoundException) {
                Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
                ""
            }
        } else ""
    }

    fun getStringWithBold(
        @StringRes stringRes: List<Int>,
        shouldBeBlack: Boolean = false
    ): CharSequence {
        val spannableList = arrayListOf<Int>()

        // Resources are joined with single spaces, so ["Pay ^now^", "today"] gives "Pay ^now^
        // today".
        val completeString: String =
            stringRes.withIndex().fold("") { acc: String, indexedValue ->
                val stringToAppend =
                    if (indexedValue.index == 0) get(indexedValue.value)
                    else " ${get(indexedValue.value)}"
                acc + stringToAppend
            }

        // Positions of the '^' markers in the text once the markers are removed
        var idx = 0
        completeString.toCharArray().forEachIndexed { index, c ->
            if (c == '^') {
                // Subtracting the markers already seen gives indices in the stripped text. Carets
                // at 4 and 8 become 4 and 7, so "now" spans 4..7 in "Pay now today".
                spannableList.add(index - idx)
                idx += 1
            }
        }

        // With an odd marker count, the second-to-last position (or the only one) is dropped so
        // the remaining positions form pairs.
        if (idx % 2 != 0) {
            // For positions [2, 5, 9], index 1 is removed, leaving the single pair 2..9.
            spannableList.removeAt(maxOf(spannableList.size - 2, 0))
        }
        val newCompleteString = completeString.replace("^", "")

        val spannable = SpannableStringBuilder(newCompleteString)
        // The accumulator flips at each position, so even indices open a span that ends at the
        // next position, and odd indices only close one.
        spannableList.foldIndexed(false) { index, pos, start ->
            if (!pos) {
                spannable.setSpan(
                    if(shouldBeBlack && context != null){
                        ForegroundColorSpan(context.let { ContextCompat.getColor(it, R.color.iberia_black) })
                    }else StyleSpan(Typeface.BOLD),
                    start,
                    spannableList[index + 1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            !pos
        }
        return spannable
    }

    /**
     * Colors the whole string with the color resource instead of a bold style; the non-null
     * assertion throws if context is null.
     */
    fun forceStringWithBold(@StringRes stringRes: Int): CharSequence {
        val text = get(stringRes)
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(
            ForegroundColorSpan(
            context!!.let { ContextCompat.getColor(it, R.color.iberia_black) }),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
