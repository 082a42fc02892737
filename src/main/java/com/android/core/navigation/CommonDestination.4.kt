package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable navigation destinations, grouped into booking and bottom-bar routes.
 */
@Serializable
sealed class CommonDestination : NavDestination {

    /**
     * Only a namespace: the nested objects are reached as BookingRoutes.SummaryRoute and so on,
     * without creating an instance.
     */
    class BookingRoutes {

        @Serializable
        object RedemptionReturnResultsRoute : CommonDestination() {
            /**
             * Matches any instance of this type, not only the same reference, so a separately
             * created instance (for example one rebuilt by deserialization) still compares equal
             * as a route.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RedemptionReturnResultsRoute) return false

                return true
            }

            /**
             * A fixed value keeps hashCode consistent with equals, since every instance is equal
             * to every other.
             */
            override fun hashCode(): Int = 924364699

            /**
             * Returns the bare name instead of the default class-name-and-hash form, so logged
             * route names stay the same from run to run.
             */
            override fun toString(): String = "RedemptionReturnResultsRoute"
        }

        @Serializable
        object SummaryItineraryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SummaryItineraryRoute) return false

                return true
            }

            override fun hashCode(): Int = -1856122601

            override fun toString(): String = "SummaryItineraryRoute"
        }

        @Serializable
        object SummaryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SummaryRoute) return false

                return true
            }

            override fun hashCode(): Int = 1671393552

            override fun toString(): String = "SummaryRoute"
        }

        @Serializable
        object UpsellingItineraryRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpsellingItineraryRoute) return false

                return true
            }

            override fun hashCode(): Int = -734777658

            override fun toString(): String = "UpsellingItineraryRoute"
        }

        @Serializable
        object UpsellingRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpsellingRoute) return false

                return true
            }

            override fun hashCode(): Int = -590667135

            override fun toString(): String = "UpsellingRoute"
        }
    }

    /**
     * Groups the five bottom-bar destinations and, like BookingRoutes, holds no state of its own.
     */
    object BottomBarRoutes {

        @Serializable
        object BookSearchRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BookSearchRoute) return false

                return true
            }

            override fun hashCode(): Int = 1003487674

            override fun toString(): String = "BookSearchRoute"
        }

        @Serializable
        object FlightStatusRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FlightStatusRoute) return false

                return true
            }

            override fun hashCode(): Int = 1103728969

            override fun toString(): String = "FlightStatusRoute"
        }

        @Serializable
        object HomeRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HomeRoute) return false

                return true
            }

            override fun hashCode(): Int = -602079988

            override fun toString(): String = "HomeRoute"
        }

        @Serializable
        object MoreRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MoreRoute) return false

                return true
            }

            override fun hashCode(): Int = -906866602

            override fun toString(): String = "MoreRoute"
        }

        @Serializable
        object MyTripsRoute : CommonDestination() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MyTripsRoute) return false

                return true
            }

            override fun hashCode(): Int = -100734683

            override fun toString(): String = "MyTripsRoute"
        }
    }

}
