/*
 * Renders a baggage-tracking screen in Compose. BaggageTrackingScreen collects the view model's
 * state, passes both the state holder and the model to the scaffold content, and overlays an error
 * alert whose dismissal calls acceptError. Each bag is drawn by BaggageInfoList as a collapsible
 * header above a vertical timeline of BaggageTrackingStep rows. A step with an empty date and hour
 * is drawn grey, and at most one step is marked as the current one. A lazy carousel lists
 * passengers, and a preview feeds the list a four-step sample.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.VSpacer
import com.quanorex.android.presentation.components.misc.VerticalLine
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleSmall

@Composable
fun BaggageTrackingScreen(
	model: BaggageTrackingViewModel = hiltViewModel(),
	onBackPressed: () -> Unit,
	onNavigateToHelp: () -> Unit
) {
	// System back goes through the same callback the top bar receives, so both ways out of the
	// screen behave the same.
	BackHandler { onBackPressed() }
	// The State holder itself is handed to the content, while the error for the alert is read here
	// through state.value.
	val state = model.state.collectAsState()

	IberiaTheme {
		// BaggageTrackingTopBarContent returns a composable lambda, which the trailing () invokes
		// inside the topBar slot.
		Scaffold(
			topBar = {
				BaggageTrackingTopBarContent(
					onBackPressed = onBackPressed
				)()
			},
			bottomBar = {},
			backgroundColor = ibColorGrey100,
			content = { innerPadding ->
				BaggageTrackingContent(
					paddingValues = innerPadding,
					state = state,
					viewModel = model,
					onNavigateToHelp = onNavigateToHelp
				)
			}
		)
		// A failed refresh keeps the data shown and says so until dismissed.
		ErrorAlert(error = state.value.error, onDismiss = { model.acceptError() })
	}
}

@Composable
internal fun BaggageInfoList(model: BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel) {
	// Each bag starts expanded. Because the flag is held with remember, it survives recomposition
	// but is reset when the item leaves composition.
	var isExpanded by remember { mutableStateOf(true) }
	Column(
		Modifier
			.fillMaxWidth()
			.background(ibColorWhite)
			.padding(top = spacingRegular)
	) {
		Row(
			Modifier
				.fillMaxWidth()
				.padding(start = spacingMedium)
		) {
			val icon = painterResource(R.drawable.ic_baggage)
			Image(
				painter = icon,
				contentDescription = "",
				modifier = Modifier
					.padding(horizontal = spacingSmall)
					.align(Alignment.Top),
			)
			Column(
				modifier = Modifier
					.weight(.7f)
			) {
				// The label is uppercased and then followed by a space and the bag's index; for
				// example, index 1 gives the label text plus " 1".
				Text(
					text = stringResource(R.string.label_baggages).uppercase() + " " + model.index,
					style = titleSmall,
				)
				Text(
					text = model.tag.uppercase(),
					style = titleSmall,
				)
			}
			// This group takes weight 1f against the 0.7f of the tag column, so it gets the larger
			// share of the width left after the icon.
			Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
				BoxWithText(ibColorSecondaryGreen, model.lastStatus)
				val icon = painterResource(R.drawable.ic_arrow_up)
				// The arrow points up while the list is expanded and is rotated 180 degrees when
				// collapsed. Tapping it toggles isExpanded, which shows or hides the steps below.
				Image(
					painter = icon,
					contentDescription = "",
					modifier = Modifier
						.padding(start = spacingRegular, end = spacingRegular)
						.rotate(if (isExpanded) 0f else 180f)
						.clickable { isExpanded = !isExpanded }
						.align(Alignment.CenterVertically),
				)
			}
		}
		VSpacer(spacingMedium)
		if (isExpanded) {
			// Only the first step that is the last one or is followed by an undated step gets marked
			var isActualAlreadyMarked = false
			// The size == index + 1 test is evaluated first, so the lookup of the next element is
			// never reached on the last step. In the preview, steps 0 to 2 are dated and step 3 is
			// not, so step 2 is marked and step 3 stays unmarked. If every step is dated, or every
			// step is undated, only the last step is marked.
			model.stateList.forEachIndexed { index, state ->
				val isActualMarked = !isActualAlreadyMarked && (model.stateList.size == index + 1
					|| (model.stateList[index + 1].dateDay.isEmpty() && model.stateList[index + 1].dateHour.isEmpty()
					&& (model.stateList[index].dateDay.isNotEmpty() || model.stateList[index].dateHour.isNotEmpty())))


				BaggageTrackingStep(
					dateHour = state.dateHour,
					dateDay = state.dateDay,
					airport = state.airport,
					airportDetail = state.airportDetail + " - " + stringResource(R.string.label_terminal) + " " + state.airportTerminal,
					status = state.status,
					isLast = model.stateList.size == index + 1,
					isMarked = isActualMarked
				)
				// Once set, the flag stays true, which keeps every later step from being marked.
				isActualAlreadyMarked = isActualAlreadyMarked || isActualMarked
			}
		}
	}
}

@Composable
private fun BaggageTrackingStep(
	dateHour: String,
	dateDay: String,
	airport: String,
	airportDetail: String,
	status: String,
	isLast: Boolean,
	isMarked: Boolean
) {
	// A step with neither a day nor an hour is treated as not yet reached. Its airport, status and
	// detail text, its dot and its connector are drawn grey.
	val isGrey = (dateDay.isEmpty() && dateHour.isEmpty())
	// The fixed height of 100 dp gives every step the same vertical spacing in the timeline.
	Row(
		Modifier
			.padding(horizontal = spacingMedium, vertical = spacingMedium)
			.fillMaxWidth()
			.height(100.dp),
		verticalAlignment = Alignment.Top
	) {
		Column(
			modifier = Modifier
				.padding(start = spacingMedium)
				.weight(.1f),
			horizontalAlignment = Alignment.End
		) {
			Text(
				text = airport,
				modifier = Modifier.padding(bottom = spacingMedium),
				color = if (isGrey) ibColorGrey500 else Color.Unspecified,
				style = headlineMedium
			)
			Text(
				text = dateHour,
				style = labelMedium
			)
			Text(
				text = dateDay,
				style = labelMedium
			)
		}
		Column(
			modifier = Modifier
				.padding(start = spacingMedium)
				.weight(.1f),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// An unmarked step shows a 6 dp dot, red if dated and grey otherwise. The marked step
			// shows a tick icon instead.
			if (!isMarked) {
				Box(
					modifier = Modifier
						.padding(top = 5.dp, bottom = spacingMedium)
						.size(6.dp)
						.clip(CircleShape)
						.background(if (isGrey) ibColorGrey500 else ibColorPrimaryRed500)
				)
			} else {
				val icon = painterResource(R.drawable.ic_tick_circle_red)
				Image(
					painter = icon,
					contentDescription = "",
					modifier = Modifier.padding(start = spacingSmall, end = spacingSmall, bottom = spacingMedium),
				)
			}
			Spacer(modifier = Modifier.padding(start = spacingLarge, top = spacingMedium))
			// The last step has no connector below it.
			if (!isLast) {

				// The connector is red only below a dated, unmarked step. It is grey below the
				// current step and below any undated step, so the path turns grey from the current
				// position onward.
				VerticalLine(color = if (!isGrey && !isMarked) ibColorPrimaryRed500 else ibColorGrey500)
			}
		}
		Column(
			modifier = Modifier
				.padding(start = spacingMedium)
				.weight(.5f)
		) {
			// A null weight leaves the weight from headlineMedium in place, so only the marked
			// step's status is bold.
			val isBold = if (isMarked) FontWeight.Bold else null
			Text(
				text = status,
				modifier = Modifier.padding(bottom = spacingMedium),
				color = if (isGrey) ibColorGrey500 else Color.Unspecified,
				fontWeight = isBold,
				style = headlineMedium
			)

			Text(
				text = airportDetail,
				color = if (isGrey) ibColorGrey500 else Color.Unspecified,
				style = labelMedium
			)

		}
	}
}


@Composable
internal fun CarouselPassengersSelectable(
	modifier: Modifier = Modifier,
	onSelected: (Int) -> Unit,
	passengers: List<BaggageTrackingViewModel.BaggageTrackingState.PassengerInfo>
) {
	Box(
		modifier = modifier.fillMaxWidth(),
		contentAlignment = Alignment.Center
	) {
		LazyRow(
			modifier = Modifier
				.height(130.dp),
			horizontalArrangement = Arrangement.Center,
		) {
			// CarouselPassengerItem receives the full list and the callback and returns a
			// function. That function is invoked with the item scope and the index of each item.
			items(passengers.size) {
				CarouselPassengerItem(passengers, onSelected)(this, it)
			}
		}
	}
}

@Composable
private fun BoxWithText(color: Color, text: String) {
	// The border and the text share the given colour, so the status reads as an outlined tag; the
	// header passes the secondary green.
	Box(
		modifier = Modifier.border(1.dp, color)
			.padding(horizontal = spacingRegular, vertical = spacingSmall)
	) {
		Text(
			text = text.uppercase(),
			color = color,
			fontSize = fontSize2XS,
		)
	}
}

@Preview
@Composable
private fun BaggageInfoPreview() {
	Column(
		Modifier
			.fillMaxWidth()
			.background(ibColorWhite)
			.padding(top = 1.dp)
	) {
		DashLineSeparator(color = ibColorGrey500)
		// This sample ends with one undated step, so the third step gets the tick and the fourth
		// is drawn grey without a connector.
		BaggageInfoList(
			model = BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel(
				tag = "12346789#",
				lastStatus = "on track",
				index = 1,
				type = BaggageType.BAGGAGE,
				stateList = listOf(
					BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates(
						dateHour = "11:00",
						dateDay = "29 mar",
						airport = "MEX",
						airportDetail = "Aeropuerto de México",
						status = "en cinta",
						airportTerminal = "terminal"
					),
					BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates(
						dateHour = "11:00",
						dateDay = "29 mar",
						airport = "MEX",
						airportDetail = "Aeropuerto de México",
						status = "cargado",
						airportTerminal = "terminal"
					),
					BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates(
						dateHour = "11:00",
						dateDay = "29 mar",
						airport = "MEX",
						airportDetail = "Aeropuerto de México",
						status = "en cinta",
						airportTerminal = "terminal"
					),
					BaggageTrackingViewModel.BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates(
						dateHour = "",
						dateDay = "",
						airport = "MEX",
						airportDetail = "Aeropuerto de México",
						status = "Recogido",
						airportTerminal = "terminal"
					),
				)
			)
		)
	}

}
