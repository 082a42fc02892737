/*
 * Keeps two composable lambdas as fields of a single object, so each is built once and reused
 * rather than recreated. The first draws a full-width, centered label in grey small body text
 * inside a row scope. The second fills its space with a padded column, spreads its children with
 * space around them and centers them horizontally. Inside that column it shows
 * IberiaPlusRegisterContent with the form from IberiaRegisterUiMapper.buildRegisterPlusForm().
 */
package com.quanorex.android.features.user.features.signin.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletonsIberiaPlusRegisterContentKt {
    // Content of the "other moment" text button
    val `lambda$-1764346212`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.label_other_moment),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmallSpaced.copy(color = ibColorGrey800)
            )
        }

    /**
     * Shows the register content in a full-size column with regular-spacing padding on every side.
     */
    val `lambda$866679908`: @Composable () -> Unit =
        {
            Column(
                    modifier = Modifier.fillMaxSize().padding(spacingRegular),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The state sets only registerInputForm, and the empty onAction handler drops
                // every action, so nothing here reacts to input.
                IberiaPlusRegisterContent(
                        modifier = Modifier,
                        uiState = IberiaPlusRegisterViewModel.State(
                                registerInputForm = IberiaRegisterUiMapper.buildRegisterPlusForm()
                        ),
                        onAction = {}
                )
            }
        }
}
