/*
 * Shows a flight as one row: departure time and city code, a plane icon, then arrival time and
 * city code, placed with ConstraintLayout and all centred vertically. Only the arrival block gets
 * a day-offset label, built from plusDays. A preview renders the row inside the app theme with
 * sample values.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingMedium

@Composable
fun PanelFlightDepartureArrivalInfo(
	modifier: Modifier = Modifier,
	departureTime: String,
	departureCityCode: String,
	arrivalTime: String,
	arrivalCityCode: String,
	plusDays: Int,
) {
	ConstraintLayout(
		modifier = modifier
	) {
		// One reference per child; each constrainAs block below refers to the others by these
		// names.
		val (departure, plane, arrival) = createRefs()

		PanelFlightTimeCityCodeInfo(
			modifier = Modifier.constrainAs(departure) {
				start.linkTo(parent.start)
				// Departure sits between the parent's start and the plane, so its position depends
				// on where the plane is placed.
				end.linkTo(plane.start)
				centerVerticallyTo(parent)
			},
			time = departureTime,
			cityCode = departureCityCode,
		)

		Image(
			painter = painterResource(id = R.drawable.ic_plane_origin),
			modifier = Modifier.constrainAs(plane) {
				// The spacingMedium margin keeps a gap between the departure text and the icon.
				start.linkTo(departure.end, spacingMedium)
				end.linkTo(arrival.start)
				centerVerticallyTo(parent)
			},
			contentDescription = null
		)

		// A zero offset becomes an empty label; any other value is shown as its number, e.g. 1
		// gives "1" and -1 gives "-1".
		val plusDaysText = if (plusDays == 0) "" else plusDays.toString()

		PanelFlightTimeCityCodeInfo(
			modifier = Modifier.constrainAs(arrival) {
				start.linkTo(plane.end, spacingMedium)
				end.linkTo(parent.end)
				centerVerticallyTo(parent)
			},
			time = arrivalTime,
			plusDays = plusDaysText,
			cityCode = arrivalCityCode,
		)
	}
}

@Preview
@Composable
fun PreviewPanelDepartureArrivalInfo() {
	IberiaTheme {
		// With plusDays set to 0, this preview shows the empty-label case.
		PanelFlightDepartureArrivalInfo(
			departureTime = "12:05",
			departureCityCode = "MAD",
			arrivalTime = "15:25",
			arrivalCityCode = "LIS",
			plusDays = 0,
		)
	}
}
