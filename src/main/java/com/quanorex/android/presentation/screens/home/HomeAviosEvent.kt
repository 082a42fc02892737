/*
 * Lists the events the Avios section of home can raise for its handler, one case per user action.
 */
package com.quanorex.android.presentation.screens.home

import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo

sealed interface HomeAviosEvent {
    data object NavigateToUserArea: HomeAviosEvent
    /**
     * Carries the Iberia Pass URL info that the handler needs.
     */
    data class SendIberiaPassClick(
        val iberiaPassUrlInfo: IberiaPassUrlInfo
    ): HomeAviosEvent
    data object OnIberiaPassClick: HomeAviosEvent
    data object OnViewMovementsClick: HomeAviosEvent
    data object OnUseAviosClick: HomeAviosEvent
}
