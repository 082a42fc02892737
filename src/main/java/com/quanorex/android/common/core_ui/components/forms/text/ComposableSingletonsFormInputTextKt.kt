/*
 * Holds reusable composable lambdas: two trailing icons and several preview bodies for
 * FormInputText. Each preview remembers a mutableStateOf holding an InputTextModel, draws
 * FormInputText inside a white Column aligned top-start, and writes every edit back with
 * copy(value = it). Typing therefore recomposes the field with the new text, while hint, maxLength
 * and validation keep their starting values. The previews differ only in that starting model and
 * in the extra FormInputText arguments they pass, such as searchIcon as the trailing icon.
 */
package com.quanorex.android.common.core_ui.components.forms.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString

object ComposableSingletonsFormInputTextKt {
  /**
   * The contentDescription is null, so accessibility services treat the icon as decorative and
   * announce nothing for it.
   */
  internal val cleanTextIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_input_clean_text),
      contentDescription = null
    )
  }

  /**
   * A plain Modifier adds nothing, so the icon keeps the size and tint that Icon gives it by
   * default.
   */
  internal val searchIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Filled.Search,
      contentDescription = null,
      modifier = Modifier
    )
  }

  internal val searchIconInputPreview: @Composable () -> Unit = @Composable {
    // remember keeps the same state across recompositions; without it each recomposition would
    // rebuild the empty starting model and typed text would vanish.
    val state = remember {
      mutableStateOf(
        InputTextModel(value = "", hint = DynamicString("Nombre"))
      )
    }
    Column(
      modifier = Modifier.background(Color.White),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The callback replaces the whole model through copy, so only value changes: typing "A" into
      // the empty field yields a model with value "A" and the same "Nombre" hint.
      FormInputText(
        model = state.value,
        trailingIcon = searchIcon,
        onValueChange = { state.value = state.value.copy(value = it) }
      )
    }
  }

  /**
   * The empty starting value is paired with Validation.EmptyValue, and because copy keeps
   * validation on each edit, the rule stays attached as the user types.
   */
  internal val emptyValueErrorInputPreview: @Composable () -> Unit = @Composable {
    val state = remember {
      mutableStateOf(
        InputTextModel(value = "", hint = DynamicString("Nombre"),
          validation = Validation.EmptyValue)
      )
    }
    Column(
      modifier = Modifier.background(Color.White),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      FormInputText(
          model = state.value,
        onValueChange = { state.value = state.value.copy(value = it) }
      )
    }
  }

  /**
   * Same as the search preview but with no trailing icon argument, so FormInputText uses its own
   * default.
   */
  internal val emptyInputPreview: @Composable () -> Unit = @Composable {
    val state = remember {
        mutableStateOf(
            InputTextModel(value = "", hint = DynamicString("Nombre"))
        )
    }
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FormInputText(
            model = state.value,
            onValueChange = { state.value = state.value.copy(value = it) }
        )
    }
  }

  /**
   * The stored model starts identical to the empty preview; only showDualTrailingIcon = false sets
   * this case apart.
   */
  internal val cleanableInputPreview: @Composable () -> Unit = @Composable {
    val state = remember {
      mutableStateOf(
        InputTextModel(
          value = "",
          hint = DynamicString("Nombre")
        )
      )
    }
    Column(
      modifier = Modifier.background(Color.White),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      FormInputText(
        // The field is shown with clean-text off, while the stored state keeps it on
        model = state.value,
        showDualTrailingIcon = false,
        onValueChange = { state.value = state.value.copy(value = it) }
      )
    }
  }

  /**
   * Starts with "Tomas", five characters against a maxLength of 35.
   */
  internal val maxLengthInputPreview: @Composable () -> Unit = @Composable {
    val state = remember {
        mutableStateOf(
            InputTextModel(
                value = "Tomas",
                hint = DynamicString("Nombre"),
                maxLength = 35
            )
        )
    }
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FormInputText(
            model = state.value,
            onValueChange = { state.value = state.value.copy(value = it) }
        )
    }
  }

  /**
   * Reuses the maxLength setup and adds Validation.NameAndSurnameRequired while the value is the
   * single word "Tomas".
   */
  internal val nameAndSurnameErrorInputPreview: @Composable () -> Unit = @Composable {
    val state = remember {
        mutableStateOf(
            InputTextModel(
                value = "Tomas",
                hint = DynamicString("Nombre"),
                maxLength = 35,
                validation = Validation.NameAndSurnameRequired
            )
        )
    }
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FormInputText(
            model = state.value,
            onValueChange = { state.value = state.value.copy(value = it) }
        )
    }
  }
}
