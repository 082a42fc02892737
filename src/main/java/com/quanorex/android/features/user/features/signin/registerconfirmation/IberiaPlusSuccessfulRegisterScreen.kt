/*
 * Shows the confirmation screen after a user registers in one of two loyalty programs. The screen
 * composable collects the view model's state and passes its register info to a content composable,
 * which only renders what it is given. The content stacks a tick top bar, a title chosen by
 * program and an info panel at the top, and pins an optional join panel and a two-button action
 * row to the bottom. Button clicks go back up through lambdas built in the screen, which record an
 * analytic event and then navigate.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.footerPrice
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.member.IberiaRegisterInfo
import com.quanorex.android.features.user.features.signin.components.RegistrationMessage

/**
 * Wires view model state and navigation callbacks into the content composable, and adds the
 * analytic call before each navigation.
 */
@Composable
fun IberiaPlusSuccessfulRegisterScreen(
	viewModel: IberiaPlusSuccessfulRegisterViewModel = hiltViewModel(),
	goToLogin: () -> Unit,
	goToPersonalArea: () -> Unit,
	goToFlightSearch: () -> Unit,
	onJoinIberiaPlusClick: () -> Unit,
) {
	BackHandler(enabled = false) {}

	// Collecting as state makes the screen recompose whenever the view model's state flow emits a
	// new value.
	val state = viewModel.uiState.collectAsState()
	val registerInfo = state.value.registerInfo

	IberiaPlusSuccessfulRegisterContent(
		registerInfo,
		{
			// The flag is true for the login or personal area button and false for the flight
			// search button, so each event records which button was used.
			viewModel.sendLinkAnalytic(true)
			// Reads the state at click time rather than using the registerInfo captured at
			// composition, so a login status that changes after the first render still picks the
			// right destination.
			if (state.value.registerInfo.isLoginOk) goToPersonalArea() else goToLogin()
		},
		{
			viewModel.sendLinkAnalytic(false)
			goToFlightSearch()
		},
		onJoinIberiaPlusClick,
	)
}

/**
 * Takes plain values and callbacks with no view model, so it can be driven by any
 * IberiaRegisterInfo.
 */
@Composable
internal fun IberiaPlusSuccessfulRegisterContent(
	info: IberiaRegisterInfo,
	goToLoginOrProfile: () -> Unit,
	goToFlightSearch: () -> Unit,
	onJoinIberiaPlusClick: () -> Unit,
) {
	BackgroundDiagonalIberia {
		// Modifier.align here relies on BackgroundDiagonalIberia giving a box scope, so this
		// column and the bottom column are layered in the same box.
		Column(
			modifier = Modifier.align(Alignment.TopEnd),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			IberiaImageTopBar(
				modifier = Modifier.windowInsetsPadding(AppBarDefaults.topAppBarWindowInsets),
				uiModel = IberiaImageTopBarModel(R.drawable.ic_tick_green),
				style = CustomTopBarStyle.FlatGray,
			)
			// The title's when has no else branch, so it must cover every Program value; adding a
			// program means adding a title here.
			RegistrationMessage(
				title = when (info.program) {
					IberiaRegisterInfo.Program.IberiaPlus -> stringResource(id = R.string.label_user_ib_plus_register_success)
					IberiaRegisterInfo.Program.IberiaZero -> stringResource(id = R.string.label_user_ib_zero_register_success)
				},
				subTitle = stringResource(id = R.string.label_user_register_success_mail_send),
			)
			RegistrationInfoPanel(
				email = info.email,
				number = info.identifier,
				program = info.program,
			)
		}
		// Window inset padding keeps the action buttons above the system navigation bar while the
		// column stays anchored to the bottom.
		Column(
			modifier = Modifier
				.align(Alignment.BottomEnd)
				.windowInsetsPadding(BottomAppBarDefaults.windowInsets),

			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// Only IberiaZero registrations get the join panel; an IberiaPlus user already has the
			// program it offers.
			if (info.program == IberiaRegisterInfo.Program.IberiaZero) {
				JoinIberiaPlusPanel(onJoinIberiaPlusClick)
			}

			Column(
				modifier = Modifier
					.padding(start = dimenRegular, end = dimenRegular, bottom = dimenRegular)
					.background(ibColorWhite),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// The left button's label depends on isLoginOk, and its click handler checks the
				// same flag again to choose between the personal area and login.
				ActionRowCard(
					actions = listOf(
						ActionButtonModel(
							id = UiTag.FixedUiTag(EnumTag.ButtonLeft),
							icon = if (info.isLoginOk)
								R.drawable.ic_user_not_logged
							else
								R.drawable.ic_user_not_logged,
							text = if (info.isLoginOk)
								UiText.StringResource(R.string.label_go_to_my_personal_area)
							else
								UiText.StringResource(R.string.label_login),
							onClick = goToLoginOrProfile,
						),
						ActionButtonModel(
							id = UiTag.FixedUiTag(EnumTag.ButtonRight),
							icon = R.drawable.ic_tabbar_booking,
							text = UiText.StringResource(R.string.label_go_to_flight_browser),
							onClick = goToFlightSearch,
						),
					),
				)
			}
		}
	}
}

/**
 * Renders a tappable promotion that calls onJoinIberiaPlusClick anywhere inside its white area.
 */
@Composable
private fun JoinIberiaPlusPanel(onJoinIberiaPlusClick: () -> Unit) {
	// Padding comes before clickable and background, so the dimenRegular margins on the start, end
	// and bottom are neither tappable nor painted white.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = dimenRegular, end = dimenRegular, bottom = dimenRegular)
			.clickable { onJoinIberiaPlusClick() }
			.background(ibColorWhite),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Image(
			painter = painterResource(R.drawable.ic_register_user),
			contentDescription = null,
			modifier = Modifier.padding(top = spacingRegular),
		)
		Text(
			text = stringResource(R.string.label_register_maximum_benefits),
			style = headlineMedium,
		)
		Text(
			text = stringResource(R.string.label_become_ib_plus),
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = spacingMedium),
			textAlign = TextAlign.Center,
			style = bodySemibold,
		)
		Image(
			painter = painterResource(R.drawable.ic_arrow_down),
			contentDescription = null,
			modifier = Modifier.padding(bottom = spacingRegular),
		)
	}
}

/**
 * Shows the registered email and, for IberiaPlus only, the member number, each under an uppercase
 * caption.
 */
@Composable
private fun RegistrationInfoPanel(
	email: String,
	number: String,
	program: IberiaRegisterInfo.Program,
) {
	// Modifier order puts the white fill and the 1.dp grey border inside the outer padding, so the
	// border hugs the card and not the margin.
	Column(
		modifier = Modifier
			.padding(horizontal = dimenRegular, vertical = dimenSmall)
			.background(ibColorWhite)
			.border(width = 1.dp, color = ibColorGrey200),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// uppercase() without arguments uses the device's default locale, so the caption's casing
		// follows local rules.
		Text(
			text = stringResource(R.string.label_mail_of_register).uppercase(),
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
			style = bodySmall.copy(textAlign = TextAlign.Center),
		)
		Text(
			text = email,
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
			style = footerPrice.copy(textAlign = TextAlign.Center),
		)
		// IberiaZero registrations show only the email; the number and its caption are left out
		// completely, with no empty row kept in their place.
		if (program == IberiaRegisterInfo.Program.IberiaPlus) {
			Text(
				text = stringResource(R.string.hint_ib_plus).uppercase(),
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
				style = bodySmall.copy(textAlign = TextAlign.Center),
			)
			Text(
				text = number,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
				style = footerPrice.copy(textAlign = TextAlign.Center),
			)
		}
	}
}

@Composable
fun IberiaPlusSuccessfulRegisterScreenPreview() {
	IberiaTheme {
	}
}
