/*
 * Declares the payment screens as serializable navigation routes, all subclasses of one sealed
 * type so code handling a destination can match every case exhaustively.
 */
package com.quanorex.android.features.payment.navigation

import com.android.core.navigation.NavDestination
import kotlinx.serialization.Serializable

@Serializable
sealed class PaymentNavDestination : NavDestination {

    /**
     * This object only groups the routes; each nested route still extends PaymentNavDestination
     * directly.
     */
    object PaymentRoutes {
        @Serializable
        data object LegacyPaymentMethodsRoute : PaymentNavDestination()

        @Serializable
        data class PaymentMethodsRoute(val infoKey : PaymentNavArgKeys) :
            PaymentNavDestination()

        @Serializable
        data class PaymentWebViewRoute(val url: String) : PaymentNavDestination()

        @Serializable
        data class CreditCardRoute(val infoKey : PaymentNavArgKeys) : PaymentNavDestination()

        @Serializable
        data object LegacyPaymentConfirmationRoute : PaymentNavDestination()

        @Serializable
        data class AddVoucherRoute(val infoKey : PaymentNavArgKeys) : PaymentNavDestination()

        @Serializable
        data class NemuruFormRoute(val infoKey : PaymentNavArgKeys) : PaymentNavDestination()

        @Serializable
        data class BizumRoute(val infoKey : PaymentNavArgKeys) : PaymentNavDestination()

    }
}
