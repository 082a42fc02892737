/*
 * Holds two composable lambdas as fields of a single object. One draws a centered label followed
 * by an arrow icon inside a caller's RowScope; the other renders
 * IberiaPlusExistingUserRegisterContent with fixed field values and callbacks that do nothing.
 */
package com.quanorex.android.features.user.features.signin.existinguser

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.theme.bodySemibold

/**
 * Because the lambdas are object fields, each is created once when the object is first used and
 * the same instance is passed on every recomposition.
 */
@Suppress("unused")
internal object ComposableSingletonsIberiaPlusExistingUserRegisterScreenKt {
    // Content of the "try again" text button: centered label followed by an arrow icon
    internal val tryAgainRowLambda: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner Row fills the width and centers its children, so the text and the icon
            // stay together as one centered group rather than spreading apart.
            Text(
                text = stringResource(R.string.label_try_again),
                textAlign = TextAlign.Center,
                style = bodySemibold,
            )
            // A null content description leaves the arrow out of accessibility output, so screen
            // readers announce only the label text.
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }

    // Preview content with sample, already validated fields and no-op callbacks
    internal val existingUserContentLambda: @Composable () -> Unit = {
        IberiaPlusExistingUserRegisterContent(
            identifier = IberiaPlusExistingUserRegisterViewModel.Field(
                "user@mail.example",
                Validation.SuccessFullValidation
            ),
            password = IberiaPlusExistingUserRegisterViewModel.Field(
                "Passw",
                Validation.SuccessFullValidation
            ),
            onUpdateIdentifier = { },
            onUpdatePassword = { },
            onLogIn = { },
            onForgetPassword = { },
            onTryAgain = { },
        )
    }
}
