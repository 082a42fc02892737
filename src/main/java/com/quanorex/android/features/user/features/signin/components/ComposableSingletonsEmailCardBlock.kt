/*
 * Holds one stored composable lambda that draws EmailCardBlock centred in a full-size red Column.
 * The block is given a default Modifier, an empty string, SuccessFullValidation, a label read from
 * string resources and two do-nothing lambdas.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation

@Suppress("ktlint:standard:filename")
object `ComposableSingletons$EmailCardBlockKt` {
    /**
     * fillMaxSize comes before background, so the red fills all the space the Column gets. The
     * label is looked up by stringResource while this lambda is composing, so it follows the
     * current resources.
     */
    internal val `lambda$1881626455`: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxSize().background(Color.Red),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                EmailCardBlock(
                    Modifier,
                    "",
                    Validation.SuccessFullValidation,
                    stringResource(R.string.button_recover_password),
                    {},
                    {}
                )
            }
        )
    }
}
