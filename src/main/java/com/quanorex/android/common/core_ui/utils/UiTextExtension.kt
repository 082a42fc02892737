/*
 * Turns UiText values into display text during composition: one function gives a plain String and
 * the other an AnnotatedString, each branching over the UiText variants and resolving resource ids
 * with stringResource. Concatenation variants recurse into their children, so nested lists flatten
 * into one result. The converters wrap raw or annotated strings as UiText, and the two emptiness
 * checks look only at Empty and DynamicString.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

@Composable
fun UiText.asComposableString(): String = when (this) {
    is UiText.Empty -> ""
    is UiText.DynamicString -> text
    is UiText.StringResource -> stringResource(resId)
    is UiText.StringReplaceResource -> {
        var stringValue = stringResource(resId)
        // Replacements run in list order, each on the output of the earlier ones, so a later
        // pattern can match text that an earlier value inserted.
        patternReplace.forEach {
            stringValue = stringValue.replace(it.pattern, it.value)
        }
        stringValue
    }
    is UiText.StringConcatenationResource -> {
        when (type) {
            is UiText.StringConcatenationResource.ConcatenationType.Start -> {
                // Start puts the value before the resource text and End puts it after; for
                // example, value "$" with resource text "5" gives "$5" for Start and "5$" for End.
                type.value + stringResource(resId)
            }
            is UiText.StringConcatenationResource.ConcatenationType.End -> {
                stringResource(resId) + type.value
            }
        }
    }
    is UiText.AnnotatedString -> value.text
    is UiText.UiTextConcatenation -> {
        var stringValue = ""
        // Each child is resolved by recursion, so a child that is itself a concatenation is
        // flattened in place, and an empty list yields "".
        list.forEach {
            stringValue += it.asComposableString()
        }
        stringValue
    }
    is UiText.StringResourceUppercase -> stringResource(resId).uppercase()
}

@Composable
fun UiText.asAnnotatedString(): AnnotatedString = when (this) {
    is UiText.Empty -> {
        AnnotatedString.Builder().apply {
            append("")
        }.toAnnotatedString()
    }
    is UiText.StringResource -> {
        AnnotatedString.Builder().apply {
            append(stringResource(resId))
        }.toAnnotatedString()
    }
    is UiText.DynamicString -> {
        AnnotatedString.Builder().apply {
            append(this@asAnnotatedString.text)
        }.toAnnotatedString()
    }
    is UiText.AnnotatedString -> {
        // Returned unchanged so its styles survive, while the String path keeps only its text.
        this.value
    }
    is UiText.StringReplaceResource -> {
        var stringValue: String
        AnnotatedString.Builder().apply {
            stringValue = stringResource(resId)
            patternReplace.forEach {
                stringValue = stringValue.replace(it.pattern, it.value)
            }
            append(stringValue)
        }.toAnnotatedString()
    }
    is UiText.UiTextConcatenation -> {
        AnnotatedString.Builder().apply {
            list.forEach {
                // Appending an AnnotatedString keeps each child's spans, shifted to the child's
                // offset in the combined text.
                append(
                    it.asAnnotatedString()
                )
            }
        }.toAnnotatedString()
    }
    is UiText.StringResourceUppercase -> {
        var stringValue: String
        AnnotatedString.Builder().apply {
            stringValue = stringResource(resId)
            append(stringValue.uppercase())
        }.toAnnotatedString()
    }
    is UiText.StringConcatenationResource -> {
        AnnotatedString.Builder().apply {
            var stringValue: String = when (type) {
                is UiText.StringConcatenationResource.ConcatenationType.Start -> type.value + stringResource(resId)
                is UiText.StringConcatenationResource.ConcatenationType.End -> stringResource(resId) + type.value
            }
            append(stringValue)
        }.toAnnotatedString()
    }
}

/**
 *  Returns a [UiText.DynamicString] if the [String] is not empty or null, in case it is empty or null it will return a [UiText.Empty]
 *  */
fun String?.asUiText(): UiText = if (this.isNullOrEmpty()) UiText.Empty else UiText.DynamicString(this)

/**
 *  Wraps the [String] as it is in a [UiText.DynamicString]
 *  */
fun String.asResource(): UiText = UiText.DynamicString(this)

/**
 *  Wraps the [AnnotatedString] in a [UiText.AnnotatedString]
 *  */
fun AnnotatedString.asUiText(): UiText = UiText.AnnotatedString(value = this)

/**
 * Only Empty and a zero-length DynamicString count as empty, so a resource-based variant is not
 * empty even if its resolved text is.
 */
@Composable
fun UiText.isNotEmpty(): Boolean = if (this is UiText.Empty) false else !(this is UiText.DynamicString && text.isEmpty())

@Composable
fun UiText.isEmpty(): Boolean = if (this is UiText.Empty) true else this is UiText.DynamicString && text.isEmpty()
