/*
 * Holds six prebuilt composable lambdas, each stored once in a field of this object. They draw the
 * generic picker form input or the full-screen picker dialog in fixed sample states on a white
 * column. The first four keep a FormInputModel.InputCustomPickerModel.Generic in remembered state
 * and write each value reported by onValueChange back into it with copy, so the input recomposes
 * with that value. Those four differ only in the enabled flag, the validation or the starting
 * value. The last two build a FullScreenPicker with three options and differ only in allowSearch.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The suppression covers the cast of each composableLambdaInstance result to (Composer, Int) ->
 * Unit at the end of every field initializer. Each key passed matches the number in its field name
 * and differs from every other key here.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$FormGenericPickerInputKt` {
    /**
     * Empty Value - INACTIVE
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$1127822113`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1127822113,
        tracked = false
    ) @Composable {
        // Generic
        val component = remember {
            // remember keeps this state across recompositions, so a value set through
            // onValueChange survives. Without it, each recomposition would rebuild the model with
            // value "".
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    options = emptyList()
                )
            )
        }
        // The same Column with a white background wraps the content of every lambda in this
        // object.
        Column(modifier = Modifier.background(Color.White)) {

            // copy(enabled = false) is applied on every composition rather than stored. The
            // rendered model therefore stays disabled even after onValueChange replaces the stored
            // value.
            FormGenericPickerInput(
                uiModel = component.value.copy(enabled = false),
                onValueChange = { _, value ->
                    component.value = component.value.copy(value = value)
                }
            )
        }
    } as (Composer, Int) -> Unit

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$1652879105`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1652879105,
        tracked = false
    ) @Composable {
        // Generic
        val component = remember {
            // This is the same model as above but with Validation.EmptyValue. It is passed to the
            // input without overriding enabled.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    validation = Validation.EmptyValue,
                    options = emptyList()
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {

            // The callback ignores its first argument and replaces only value. Hint, validation
            // and options carry over unchanged through copy.
            FormGenericPickerInput(
                uiModel = component.value,
                onValueChange = { _, value ->
                    component.value = component.value.copy(value = value)
                }
            )
        }
    } as (Composer, Int) -> Unit

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$248510631`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 248510631,
        tracked = false
    ) @Composable {
        // Generic
        val component = remember {
            // This pairs Validation.FrequentFlyerFormatError with an empty starting value and an
            // empty options list.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    validation = Validation.FrequentFlyerFormatError,
                    options = emptyList()
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {

            FormGenericPickerInput(
                uiModel = component.value,
                onValueChange = { _, value ->
                    component.value = component.value.copy(value = value)
                }
            )
        }
    } as (Composer, Int) -> Unit

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$130388426`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 130388426,
        tracked = false
    ) @Composable {
        // Generic
        val component = remember {
            // This starts with value "MALE" and no validation. Because options is empty, the shown
            // value does not come from any entry in the model's list.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "MALE",
                    hint = UiText.DynamicString("Genero"),
                    options = emptyList()
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {
            // This uses the same write-back as the other inputs: "MALE" is replaced by whatever
            // value the input reports through onValueChange.
            FormGenericPickerInput(
                uiModel = component.value,
                onValueChange = { _, value ->
                    component.value = component.value.copy(value = value)
                }
            )
        }
    } as (Composer, Int) -> Unit

    /**
     * Dialog Content
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$-1541395503`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1541395503,
        tracked = false
    ) @Composable {
        Column(modifier = Modifier.background(Color.White)) {
            // The three OptionItem descriptions are built with asUiText, and this dialog sets
            // allowSearch = true. Because onSelected and onDismiss are empty lambdas, selecting or
            // dismissing changes no state here.
            FullScreenPicker(
                uiModel = FullScreenPickerModel(
                    title = "Genero".asUiText(),
                    options = listOf(
                        OptionItem(id = "", description = "MALE".asUiText()),
                        OptionItem(id = "", description = "FEMALE".asUiText()),
                        OptionItem(id = "", description = "OTHER".asUiText()),
                    ),
                    allowSearch = true
                ),
                onSelected = {},
                onDismiss = {}
            )
        }
    } as (Composer, Int) -> Unit

    /**
     * Dialog Content
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$1572387254`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1572387254,
        tracked = false
    ) @Composable {
        Column(modifier = Modifier.background(Color.White)) {
            // This dialog is identical to the previous one except for allowSearch = false.
            // Comparing the two therefore isolates the effect of that flag.
            FullScreenPicker(
                uiModel = FullScreenPickerModel(
                    title = "Genero".asUiText(),
                    options = listOf(
                        OptionItem(id = "", description = "MALE".asUiText()),
                        OptionItem(id = "", description = "FEMALE".asUiText()),
                        OptionItem(id = "", description = "OTHER".asUiText()),
                    ),
                    allowSearch = false
                ),
                onSelected = {},
                onDismiss = {}
            )
        }
    } as (Composer, Int) -> Unit
}
