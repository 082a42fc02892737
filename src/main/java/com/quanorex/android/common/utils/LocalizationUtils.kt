package com.quanorex.android.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.quanorex.android.common.R

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class LocalizationUtils @Inject constructor(@ApplicationContext private val context: Context?) {

    fun getCurrentLocale(): Locale {
        return context!!.resources.configuration.locale
    }

    operator fun get(@StringRes stringRes: Int): String {
        // A missing resource is logged as wtf and yields "" rather than crashing.
        context ?: return ""
        try {
            return context.getString(stringRes)
        } catch (ex: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
        }
        return ""
    }

    @ColorInt
    fun getColor(@ColorRes res: Int): Int {
        context ?: return 0
        try {
            return ContextCompat.getColor(context, res)
        } catch (ex: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", "", Locale.getDefault().toString())
        }
        return 0
    }

    @DrawableRes
    fun getDrawableByName(name: String): Int {
        context ?: return 0
        try {
            // getIdentifier returns 0 when no drawable has that name.
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        } catch (ex: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s","", Locale.getDefault().toString())
        }
        return 0
    }

    fun get(@StringRes stringRes: Int, vararg objects: Any): String {
        context ?: return ""
        try {
            return context.getString(stringRes, *objects)
        } catch (ex: Resources.NotFoundException) {
            Timber.wtf("LocalizationUtils::StringNotFound res: %s locale: %s", stringRes, Locale.getDefault().toString())
        }
        return ""
    }

    /**
     * Given a list of @[StringRes] and a [shouldBeBlack][shouldBeBlack] variable, returns a [CharSequence] which contains
     * all the strings got from resources, concatenated with spaces.
     * The values enclosed between caret symbols ('^') will be highlighted in bold, and the carets removed.
     * They will have black color instead if [shouldBeBlack] is true
     */
    fun getStringWithBold(stringRes: List<Int>, shouldBeBlack: Boolean = false): CharSequence {
        var finalString = ""
        // Strings are joined with single spaces, with no leading space before the first.
        stringRes.forEachIndexed { index, stringId ->
            finalString += when (index) {
                0 -> get(stringId)
                else -> " ${get(stringId)}"
            }
        }
        val indexesContainingCaret = mutableListOf<Int>()
        var removedCharacters = 0
        // Each stored index is shifted back by the carets seen before it, so it points into the
        // caret-free string. For example, "a ^b^ c" stores 2 and 3, covering "b".
        finalString.toCharArray().forEachIndexed { index, char ->
            if (char == '^') {
                indexesContainingCaret.add(index - removedCharacters)
                removedCharacters += 1
            }
        }

        // With an odd caret count, the second-to-last caret is dropped from pairing, so the last
        // caret still closes a span; a lone caret is dropped and no span is made. That caret is
        // still removed from the text.
        if (removedCharacters % 2 != 0) indexesContainingCaret.removeAt((indexesContainingCaret.size - 2).coerceAtLeast(0))
        val finalStringWithoutCarets = finalString.replace("^", "")
        val spannableString = SpannableStringBuilder(finalStringWithoutCarets)
        // Even positions open a span and the next index closes it.
        indexesContainingCaret.forEachIndexed { index, caretIndex ->
            if (index % 2 == 0) spannableString.setSpan(
                if (shouldBeBlack && context != null) ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.iberia_black)
                )
                else StyleSpan(Typeface.BOLD),
                caretIndex,
                indexesContainingCaret[index + 1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Gets the value of the provided [stringRes] and returns a [CharSequence] which contains
     * that value into a color that equals to @[ColorInt] value returned by @[ContextCompat.getColor]
     * with @[R.color.iberia_black].
     */
    fun forceStringWithBold(stringRes: Int): CharSequence {
        // The whole string is coloured. An empty string gets a zero-length span.
        val finalString = get(stringRes)
        val spannableString = SpannableStringBuilder(finalString)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.iberia_black)),
            0,
            finalString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
