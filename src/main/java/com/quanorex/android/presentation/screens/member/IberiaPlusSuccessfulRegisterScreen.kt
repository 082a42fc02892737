/*
 * Shows the confirmation screen that follows a successful registration. The entry composable reads
 * the view model's state and hands plain values and callbacks to a stateless content composable.
 * That composable lays out a top bar, a message, a panel with the registered email and number, and
 * a two-button footer. The login flag from the state sets both the left button's label and where
 * its click leads. System back presses and the top bar's back action both call the same
 * onBackPressed callback.
 */
package com.quanorex.android.presentation.screens.member

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.background.BackgroundDiagonalIberia
import com.quanorex.android.presentation.components.button.DualImageButton
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.screens.member.components.RegistrationMessage
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSemiMedium
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.footerPrice
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorWhite

/**
 * Hilt supplies the view model by default. Every navigation callback defaults to a no-op, so a
 * caller that leaves one out gets a button that does nothing.
 */
@Composable
fun IberiaPlusSuccessfulRegisterScreen(
    viewModel: IberiaPlusSuccessfulRegisterViewModel = hiltViewModel(),
    goToLogin: () -> Unit = { },
    goToPersonalArea: () -> Unit = { },
    goToFlightSearch: () -> Unit = { },
    onBackPressed: () -> Unit = { }
) {
    // While this composable is in composition, the system back press is handled here rather than
    // by default navigation, so onBackPressed has to do any navigation itself.
    BackHandler { onBackPressed() }

    // collectAsState triggers a recomposition on each new state, and the three values below are
    // read afresh each time.
    val uiState by viewModel.uiState.collectAsState()
    val emailForLogin = uiState.email
    val iberiaPlusNumber = uiState.identifier
    val isUserOrProfileOk = uiState.isLoginOk

    IberiaPlusSuccessfulRegisterContent(
        registrationEmail = emailForLogin,
        registrationNumber = iberiaPlusNumber,
        isLoginOk = isUserOrProfileOk,
        // Destination is decided when the button is clicked, from the current state
        goToLoginOrProfile = { if (uiState.isLoginOk) goToPersonalArea() else goToLogin() },
        goToFlightSearch = goToFlightSearch,
        onBackPressed = onBackPressed
    )
}

/**
 * This composable holds no state and can be driven with fixed values. isLoginOk only picks the
 * left button's label, while goToLoginOrProfile decides where it leads, so callers must pass
 * values that agree.
 */
@Composable
internal fun IberiaPlusSuccessfulRegisterContent(
    registrationEmail: String,
    registrationNumber: String,
    isLoginOk: Boolean,
    goToLoginOrProfile: () -> Unit,
    goToFlightSearch: () -> Unit,
    onBackPressed: () -> Unit
) {
    BackgroundDiagonalIberia {
        // Modifier.align with an Alignment needs a BoxScope, so the background's content lambda
        // provides one. That lets this column and the button column overlap, pinned to the top and
        // the bottom.
        Column(modifier = Modifier.align(Alignment.TopEnd)) {
            CustomTopBar(
                title = "",
                style = CustomTopBarStyle.FlatGray,
                onBackPressed = onBackPressed
            )
            RegistrationMessage(
                title = stringResource(R.string.label_user_ib_plus_register_success),
                subTitle = stringResource(R.string.label_user_register_success_mail_send)
            )
            RegistrationInfoPanel(registrationEmail, registrationNumber)
        }

        // Padding comes before background here, so the white fill sits inside the side and bottom
        // margins rather than reaching the screen edges.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(start = dimenRegular, end = dimenRegular, bottom = dimenRegular)
                .background(ibColorWhite)
        ) {
            // Both left-button variants share one icon and differ only in text. The right button
            // always opens flight search.
            DualImageButton(
                rightBtn = Pair(R.drawable.ic_tabbar_booking, UiText.StringResource(R.string.label_go_to_flight_browser)),
                leftBtn = if (isLoginOk) Pair(R.drawable.ic_user_not_logged, UiText.StringResource(R.string.label_go_to_my_personal_area))
                else Pair(R.drawable.ic_user_not_logged, UiText.StringResource(R.string.label_login)),
                onLeftClick = goToLoginOrProfile,
                onRightClick = goToFlightSearch
            )
        }
    }
}

@Composable
private fun RegistrationInfoPanel(email: String, number: String) {
    // Padding is applied first, so the margin stays outside, and the white fill and 1dp grey
    // border frame only the four text rows.
    Column(
        modifier = Modifier
            .padding(horizontal = dimenRegular, vertical = dimenSmall)
            .background(ibColorWhite)
            .border(width = 1.dp, color = ibColorGrey200),
    ) {
        // Kotlin's uppercase() uses root locale rules, so the labels are uppercased the same way
        // on every device. The email and number values are shown as given.
        Text(
            text = stringResource(id = R.string.label_mail_of_register).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
            style = bodySmall.copy(textAlign = TextAlign.Center)
        )

        // An empty email still leaves this row's padding in place, so the panel keeps its height.
        Text(
            text = email,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
            style = footerPrice.copy(textAlign = TextAlign.Center)
        )

        Text(
            text = stringResource(id = R.string.hint_ib_plus).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
            style = bodySmall.copy(textAlign = TextAlign.Center)
        )

        Text(
            text = number,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
            style = footerPrice.copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * The theme wraps no content, so the preview shows only an empty system UI frame.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun IberiaPlusSuccessfulRegisterScreenPreview() {
    IberiaTheme {
    }
}
