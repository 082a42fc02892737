/*
 * Holds the list rows shown on the favorites screen, in display order.
 */
package com.quanorex.flightStatus.favorites.logic.viewmodel

import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel

data class FavoritesViewModel(val favoritesList: List<FlightStatusInfoItemViewModel>)
