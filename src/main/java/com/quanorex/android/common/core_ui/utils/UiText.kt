/*
 * Holds text for the UI in a form that is only turned into a String when asString is called with
 * an Android Context. A variant can be a literal, a string resource id, or a list of other UiText
 * values. asString picks the branch by variant, looks up resources at that moment, and recurses
 * for concatenations.
 */
package com.quanorex.android.common.core_ui.utils

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
sealed class UiText {
    data object Empty : UiText()
    data class DynamicString(val text: String) : UiText()
    /**
     * asString returns only the plain text of this value, so any styling is dropped.
     */
    data class AnnotatedString(val value: androidx.compose.ui.text.AnnotatedString) : UiText()
    data class StringResource(@StringRes val resId: Int) : UiText()
    /**
     * Each replacement is applied in list order to the text so far and replaces every literal
     * match; e.g. "Hi %n" with ("%n", "Ann") gives "Hi Ann".
     */
    data class StringReplaceResource(@StringRes val resId: Int,
                                     val patternReplace: List<ItemToReplace> = emptyList()) : UiText() {
        data class ItemToReplace(val pattern: String, val value: String)
    }

    data class StringConcatenationResource(@StringRes val resId: Int,
                                           val type: ConcatenationType) : UiText() {
        /**
         * Start puts its value before the resource text; End puts it after.
         */
        sealed class ConcatenationType {
            data class Start(val value: String) : ConcatenationType()
            data class End(val value: String) : ConcatenationType()
        }
    }

    /**
     * Kotlin's uppercase() uses the same rules in every locale.
     */
    data class StringResourceUppercase(@StringRes val resId: Int) : UiText()

    /**
     * Elements are resolved in order and joined with no separator; an empty list gives "".
     */
    data class UiTextConcatenation(val list: List<UiText>) : UiText()

    fun asString(context: Context): String {
        return when (val it = this) {
            is Empty -> ""
            is DynamicString -> it.text
            is StringResource -> context.getString(it.resId)
            is StringReplaceResource -> {
                var uiText = context.getString(it.resId)
                it.patternReplace.forEach { item ->
                    uiText = uiText.replace(item.pattern, item.value)
                }
                uiText
            }
            is StringConcatenationResource -> when (val type = it.type) {
                is StringConcatenationResource.ConcatenationType.Start -> type.value + context.getString(
                        it.resId)
                is StringConcatenationResource.ConcatenationType.End -> context.getString(
                        it.resId) + type.value
            }
            is AnnotatedString -> it.value.text
            is StringResourceUppercase -> context.getString(it.resId).uppercase()
            is UiTextConcatenation -> {
                var uiText = ""
                it.list.forEach { item -> uiText += item.asString(context) }
                uiText
            }
        }
    }
}
