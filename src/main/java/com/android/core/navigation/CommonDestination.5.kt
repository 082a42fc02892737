package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable on the sealed base lets every nested route be encoded polymorphically; each route
 * is a data object, so it carries no arguments.
 */
@Serializable
sealed class CommonDestination : NavDestination {

    /**
     * LoginRoutes only groups names; it is not itself a CommonDestination or serializable.
     */
    object LoginRoutes {
        @Serializable
        data object RegisterRoute : CommonDestination()

        @Serializable
        data object ValidUserRoute : CommonDestination()

        @Serializable
        data object UserAlreadyExistsRoute : CommonDestination()

        @Serializable
        data object PasswordEmailSentRoute : CommonDestination()

        @Serializable
        data object ExpiredPasswordRoute : CommonDestination()

        @Serializable
        data object ExpiredAccessRoute : CommonDestination()

        @Serializable
        data object ExpiredPasswordResetRoute : CommonDestination()
    }

    /**
     * Grouping only, like LoginRoutes.
     */
    object ManageMyBookingRoutes {
        @Serializable
        data object BaggageTrackingRoute : CommonDestination()

        @Serializable
        data object BaggageTrackingEmptyRoute : CommonDestination()

        @Serializable
        data object BaggageTrackingHelpRoute : CommonDestination()

        @Serializable
        data object ChangeBkiNameRoute : CommonDestination()

        @Serializable
        data object ChangePassengerNameRoute : CommonDestination()

        @Serializable
        data object FlightSliceCompleteInfoRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestConfirmRoute : CommonDestination()
    }
}
