/*
 * Defines the closed set of modules the home screen can show, each either a data class carrying
 * what that module needs (a locator and surname, an optional survey url, destinations, or flags)
 * or a payload-free data object. Nullable fields such as the on-hold time and disruption flag let
 * callers omit those values.
 */
package com.quanorex.android.presentation.screens.home.model

/**
 * Because the class is sealed, a when over it with no else branch must name every variant, so
 * adding a module forces each such when to be updated.
 */
sealed class HomeModuleUiModel {

    /**
     * Add booking module
     */
    data object AddBookingHomeModuleUiModel : HomeModuleUiModel()

    /**
     * Next flight home module
     */
    data class NextFlightHomeModuleUiModel(
        val locator: String,
        val surname: String
    ) : HomeModuleUiModel()

    /**
     * Surveys module
     */
    data class SurveyHomeModuleUiModel(
        val url: String?,
    ) : HomeModuleUiModel()


    /**
     * Special Flight Module
     */
    data class SpecialFlightHomeModuleUiModel(
        val locator: String,
        val surname: String,
        val departure: String,
        val arrival: String,
        val onHoldRemainingTime: Long?,
        val existsOtherDisruptions: Boolean?,
    ) : HomeModuleUiModel()

    /**
     * Recommended destinations module
     */
    data class RecommendedDestinations(val recommendedDestinations: List<RecommendedDestinationUiModel>) : HomeModuleUiModel()

    /**
     * Sign up module
     */
    data class SignUpHomeModuleUiModel(
        val isIberiaZero: Boolean,
    ) : HomeModuleUiModel()

    /**
     * Avios module
     */
    data object AviosHomeModuleUiModel : HomeModuleUiModel()

    /**
     * Vouchers module
     */
    data object VouchersHomeModuleUiModel : HomeModuleUiModel()

    /**
     * Santander module
     */
    data object SantanderHomeModuleUiModel : HomeModuleUiModel()

    /**
     * Promo module, which carries no data.
     */
    data object PromoHomeModuleUiModel : HomeModuleUiModel()

    /**
     * Reels module
     */
    data object ReelsUiModule : HomeModuleUiModel()

    /**
     * Unknown module
     */
    data object UnknownHomeModuleUiModel : HomeModuleUiModel()
}
