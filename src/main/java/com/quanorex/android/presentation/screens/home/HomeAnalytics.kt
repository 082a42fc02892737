/*
 * Turns home-screen interactions into analytics calls. A caller builds one AnalyticsEvent case and
 * passes it to emitAnalyticEvent. A when over that case maps it to calls on the injected analytics
 * manager, mostly sendLinkEvent with a parameter map built from the companion constants or the
 * event's own data. Only the init and tracking-shown cases make more than one call, and only
 * tracking-shown uses the second injected helper. No state is kept beyond the two dependencies, so
 * emissions need no order among themselves.
 */
package com.quanorex.android.presentation.screens.home

import com.quanorex.android.common.common.analytics.Analytics.FlowViews
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.analytics.AnalyticsParameters.SCREEN_NAME_EP124
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics
import javax.inject.Inject

/**
 * Built by injection and holding no mutable state, so one instance can serve any number of
 * emissions.
 */
class HomeAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val marketingAndTrackingGA4Analytics: MarketingAndTrackingGA4Analytics,
) {
    /**
     * Sealed, so the when in emitAnalyticEvent can cover every case without an else branch; a case
     * added here needs a matching branch there.
     */
    sealed interface AnalyticsEvent {
        /**
         * isLogged decides whether the logged-in campaign event follows the home view event.
         */
        data class OnInit(val isLogged: Boolean) : AnalyticsEvent
        /**
         * Reported with category and action only; unlike most cases it carries no label.
         */
        data object OnIberiaPassLink : AnalyticsEvent
        /**
         * Sends screen name, process and category but no action or label; the process value is
         * read from FlowViews.BOOKING_REEL at call time.
         */
        data object OnReelLink : AnalyticsEvent
        /**
         * accepted is passed unchanged to setTrackingPermission before the marketing helper is
         * called.
         */
        data class OnTrackingShown(val accepted: Boolean) : AnalyticsEvent
        /**
         * destination becomes the label verbatim, so whatever text the caller passes is reported
         * under the search category.
         */
        data class OnDestinationSelected(val destination: String) : AnalyticsEvent
        data object OnAviosCardClicked : AnalyticsEvent
        data object OnSeeAviosMovementClicked : AnalyticsEvent
        data object OnShowAviosInfo : AnalyticsEvent
        data object OnUseAviosClicked : AnalyticsEvent
        /**
         * Same label rule as OnDestinationSelected, but under the new-destinations category.
         */
        data class OnReelsClicked(val destination: String) : AnalyticsEvent
        data object OnRecommendedDestinationOfferClicked : AnalyticsEvent
        data object OnRecommendedDestinationSeeAllClicked : AnalyticsEvent
        data object OnAddBookingClicked : AnalyticsEvent
        data object OnVouchersClicked : AnalyticsEvent
        data object OnHireSantanderClicked : AnalyticsEvent
        /**
         * Shares category and action with CompleteSurvey and differs only by its fixed label, so
         * both land in one report bucket.
         */
        data object ShowSurveyAlert : AnalyticsEvent
        /**
         * A null satisfactionPoint is reported with the close label; otherwise the label is the
         * toString() of its points value.
         */
        data class CompleteSurvey(val satisfactionPoint: SurveySatisfactionPoint?) :
            AnalyticsEvent
    }

    /**
     * Sends one event and returns nothing; no exception is caught, so a failure inside the manager
     * reaches the caller.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // Some branches use is checks and others compare the object directly; for a data object
        // both match the same single instance, so either form selects the same branch.
        when (event) {
            is AnalyticsEvent.CompleteSurvey -> {
                // Without a rating the survey was closed
                ibAnalyticsManager.sendLinkEvent(
                    extraParams = mapOf(
                        EVENT_CATEGORY_EP121 to "encuesta ibpass",
                        EVENT_ACTION_EP122 to "valoracion ibpass",
                        EVENT_LABEL_EP123 to (event.satisfactionPoint?.points?.toString()
                            ?: "cerrar")
                    )
                )
            }

            is AnalyticsEvent.OnAddBookingClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to BOOKINGS,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to ADD_BOOKINGS
                )
            )

            is AnalyticsEvent.OnAviosCardClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to IB_CLUB_MODULE,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to IB_CLUB_MODULE_CARD
                )
            )

            is AnalyticsEvent.OnDestinationSelected -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to SEARCH,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to (event.destination)
                )
            )

            is AnalyticsEvent.OnHireSantanderClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to SANTANDER,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to HIRE_SANTANDER
                )
            )

            is AnalyticsEvent.OnIberiaPassLink -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to "iberia pass",
                    EVENT_ACTION_EP122 to "visualizacion video"
                )
            )

            is AnalyticsEvent.OnInit -> {
                // Runs ahead of the view event, so whatever flow state initFlow sets is in place
                // when sendViewEvent is called; reset is passed as false.
                ibAnalyticsManager.initFlow(
                    FlowViews.HOME,
                    reset = false
                )
                // The same "home" literal is also passed to the marketing helper in the
                // tracking-shown branch.
                ibAnalyticsManager.sendViewEvent("home")
                if (event.isLogged) {
                    // Sent only for logged-in users, with no parameters and after the view event;
                    // a logged-out init makes just the flow and view calls.
                    ibAnalyticsManager.sendEventWithOutParams(USER_LOGGED_CAMPAIGN)
                }
            }

            is AnalyticsEvent.OnRecommendedDestinationOfferClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to RECOMMENDED_DESTINATION,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to RECOMMENDED_DESTINATION_SEE_OFFER
                )
            )

            is AnalyticsEvent.OnRecommendedDestinationSeeAllClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to RECOMMENDED_DESTINATION,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to RECOMMENDED_DESTINATION_SEE_ALL
                )
            )

            is AnalyticsEvent.OnReelLink -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    SCREEN_NAME_EP124 to "reels",
                    PROCESS_EP95 to FlowViews.BOOKING_REEL.value,
                    EVENT_CATEGORY_EP121 to "reels"
                )
            )

            is AnalyticsEvent.OnReelsClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to NEW_DESTINATION,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to (event.destination)
                )
            )

            is AnalyticsEvent.OnSeeAviosMovementClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to IB_CLUB_MODULE,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to IB_CLUB_MODULE_MOVEMENT
                )
            )

            is AnalyticsEvent.OnShowAviosInfo -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to IB_CLUB_MODULE,
                    EVENT_ACTION_EP122 to IMPRESION,
                    EVENT_LABEL_EP123 to IB_CLUB_MODULE_AVIOS_AND_MOVEMENT
                )
            )

            is AnalyticsEvent.OnTrackingShown -> {
                // Permission is recorded in the manager before the marketing helper runs, so the
                // helper is called after the consent change.
                ibAnalyticsManager.setTrackingPermission(event.accepted)
                // The arguments are fixed: false is passed whether tracking was accepted or not.
                marketingAndTrackingGA4Analytics.sendAnalytics("home", false)
            }

            // The fixed "Counter" label marks the alert being shown, as opposed to the rating or
            // close label sent by CompleteSurvey.
            AnalyticsEvent.ShowSurveyAlert -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to "encuesta ibpass",
                    EVENT_ACTION_EP122 to "valoracion ibpass",
                    EVENT_LABEL_EP123 to "Counter"
                )
            )

            // The club-module card, movements and avios clicks share category and click action and
            // differ only in label; OnShowAviosInfo uses the impression action instead.
            AnalyticsEvent.OnUseAviosClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to IB_CLUB_MODULE,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to IB_CLUB_MODULE_AVIOS
                )
            )

            // Voucher clicks pair their own category and label with the shared click action.
            AnalyticsEvent.OnVouchersClicked -> ibAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    EVENT_CATEGORY_EP121 to VOUCHER,
                    EVENT_ACTION_EP122 to CLICK,
                    EVENT_LABEL_EP123 to CHECK_VOUCHERS
                )
            )
        }

    }

    /**
     * Private compile-time constants, visible only inside this class.
     */
    companion object {
        private const val SEARCH = "buscador"
        private const val CLICK = "clic"
        /**
         * Used only by OnShowAviosInfo, in place of CLICK.
         */
        private const val IMPRESION = "impresion si"
        private const val IB_CLUB_MODULE = "modulo ib club"
        private const val IB_CLUB_MODULE_CARD = "card"
        private const val IB_CLUB_MODULE_MOVEMENT = "movimientos"
        private const val IB_CLUB_MODULE_AVIOS_AND_MOVEMENT = "avios y movimientos"
        private const val IB_CLUB_MODULE_AVIOS = "avios"
        private const val NEW_DESTINATION = "nuevos destinos"
        /**
         * Shared by both recommended-destination events, which differ only by the see-all or
         * see-offer label.
         */
        private const val RECOMMENDED_DESTINATION = "destinos recomendados"
        private const val RECOMMENDED_DESTINATION_SEE_ALL = "ver todas"
        private const val RECOMMENDED_DESTINATION_SEE_OFFER = "ver oferta"
        private const val BOOKINGS = "reservas"
        private const val ADD_BOOKINGS = "incluir reservas"
        private const val VOUCHER = "bono iberia"
        private const val CHECK_VOUCHERS = "consultar bonos"
        private const val SANTANDER = "plan santander"
        private const val HIRE_SANTANDER = "contratar"
        /**
         * Passed as an event name to sendEventWithOutParams rather than as a parameter value.
         */
        private const val USER_LOGGED_CAMPAIGN = "FB_IBClub"
    }
}
