/*
 * Builds a warning panel about missing API entries, and what it shows depends only on how many
 * entries `names` holds. With exactly one name it shows that name with each word capitalized,
 * labels the main button as completing the form, and adds a cancel button below. With zero or
 * several names it shows only the generic description and an accept button. The main button calls
 * `onContinue` in every case, while `onAcceptClick` can be reached only through the cancel button,
 * which exists only in the one-name layout.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.subtitleMedium

/**
 * `names` defaults to an empty list, which gives the generic layout with no name line and no
 * cancel button.
 */
@Composable
internal fun MissingApisAlertBottomSheet(
    modifier: Modifier = Modifier,
    names: List<String> = listOf(),
    onAcceptClick: () -> Unit,
    onContinue: () -> Unit,
) {
    // Only this outer column takes the caller's `modifier`, and the doubled padding leaves twice
    // `spacingRegular` above the icon.
    Column(
        modifier = modifier
            .padding(spacingRegular)
            .padding(top = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(dimenXLarge),
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            text = stringResource(R.string.label_apis_title),
            style = headlineBig.copy(color = ibColorGrey800),
            textAlign = TextAlign.Center,
        )
        // The name line appears only for a list of exactly one entry: `["x"]` shows it, while `[]`
        // or `["a", "b"]` leave it out and mention no names at all.
        if (names.size == 1) {
            Text(modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
                text = names.firstOrNull()?.let { StringUtils.capitalizedAllWords(it) } ?: "",
                style = subtitleMedium,
                textAlign = TextAlign.Center)
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            text = stringResource(R.string.alert_apis_desc),
            style = bodySmall,
            textAlign = TextAlign.Center,
        )
        // Only the label changes with the count: a list of two names shows the accept label, but
        // tapping it still calls `onContinue`, just as in the one-name case.
        ColoredButton(
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(
                id = if (names.size == 1)
                    R.string.button_complete_apis_form else R.string.button_accept
            ),
            onClick = onContinue
        )
        // This uses the same one-name test as the name line, so the cancel button and the named
        // entry always appear together.
        if (names.size == 1)
            TextButton(
                modifier = Modifier
                    .padding(bottom = spacingRegular)
                    .fillMaxWidth(),
                onClick = { onAcceptClick() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = Color.Black
                )
            ) {
                Text(text = stringResource(R.string.button_cancel))
            }
    }
}
