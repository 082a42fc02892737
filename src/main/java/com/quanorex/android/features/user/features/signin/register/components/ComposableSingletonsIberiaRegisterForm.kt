/*
 * Holds two composable lambdas that are each stored once in a singleton object and reused wherever
 * they are read. The first renders the terms-and-conditions string as HTML inside a row, styled as
 * a form hint, at the modifier the caller passes in. The second fills the available space with a
 * padded, centred column holding the register form.
 */
package com.quanorex.android.features.user.features.signin.register.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.HtmlText
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.features.user.features.signin.register.IberiaRegisterUiMapper

/**
 * Each val is set up once when the object initialises, so every read returns the same lambda
 * instance.
 */
internal object `ComposableSingletons$IberiaRegisterFormKt` {

    // Terms and conditions text shown next to the register form switch
    val `lambda$1335923826`: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        HtmlText(
            contentModifier,
            stringResource(R.string.label_register_terms_and_conditions_v2),
            textStyle = formHintStyle
        )
    }

    // Register form filled with the "register plus" inputs, with a no-op change callback
    val `lambda$1368741306`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The form data comes from buildRegisterPlusForm() each time this lambda runs, and the
            // empty callback means nothing here receives the form's changes.
            IberiaRegisterForm(
                Modifier,
                IberiaRegisterUiMapper.buildRegisterPlusForm(),
                {}
            )
        }
    }
}
