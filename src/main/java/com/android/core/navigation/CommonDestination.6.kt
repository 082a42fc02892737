package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable so every nested route stays in one closed hierarchy that
 * kotlinx.serialization can encode polymorphically.
 */
@Serializable
sealed class CommonDestination : NavDestination {

    class ManageMyBookingRoutes {
        @Serializable
        data object VoluntaryFlightChangeRoute : CommonDestination()

        @Serializable
        data object VoluntaryFlightChangeSummaryRoute : CommonDestination()

        @Serializable
        data object VoluntaryChangePriceBreakDownScreenRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundConfirmationRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundBreakdownRoute : CommonDestination()

        @Serializable
        data object VoluntaryRefundErrorRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestRoute : CommonDestination()

        @Serializable
        data object InvoiceRequestFormRoute : CommonDestination()

        @Serializable
        data object VipLoungesInvitationsFormRoute : CommonDestination()

        @Serializable
        data object VipLoungesInvitationsListRoute : CommonDestination()
    }

    object MyTripsRoutes {
        @Serializable
        data object DuplicatedSurnameRoute : CommonDestination()
    }

    object NotificationRoutes {
        @Serializable
        data object NotificationRoute : CommonDestination()
    }
}
