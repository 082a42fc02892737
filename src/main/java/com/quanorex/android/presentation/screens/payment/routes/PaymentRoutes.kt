/*
 * Builds the navigation route strings for the payment screens as a sealed set of singleton
 * objects. Most routes are fixed paths. VoucherValidation fills its placeholder straight from a
 * string. Confirmation and BrokenComms do not put their arguments in the path: they store them in
 * an in-memory Bundle under a fresh UUID and put only that UUID in the route. The destination
 * passes the UUID from the route to the getters, so buildRoute must run first and in the same
 * process.
 */
package com.quanorex.android.presentation.screens.payment.routes

import android.os.Bundle
import com.quanorex.android.domain.common.entities.order.OnHoldOption
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.payment.entities.PayAndIssueItem
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentItem
import java.io.Serializable
import java.util.UUID

sealed class PaymentRoutes(val route: String) {

    data object AddAvios : PaymentRoutes("addAvios")

    data object AddVoucher : PaymentRoutes("addVoucher")

    data object Payment : PaymentRoutes("payment/{refreshPaymentMethods}")

    data object CreditCard : PaymentRoutes("payment/credit-card")

    data object Bids : PaymentRoutes("payment/bids")

    data object Bizum : PaymentRoutes("payment/bizum")

    data object Nemuru : PaymentRoutes("payment/nemuru")

    data object Voucher : PaymentRoutes("payment/voucher")

    object FreeOnHold : PaymentRoutes("payment/onHold/free")

    data object VoucherValidation : PaymentRoutes("vouchersOTP/{otpValidation}"){
        /**
         * The value goes straight into the path, so "abc" gives "vouchersOTP/abc".
         */
        fun createRoute(otpValidation: String) : String {
            return   "vouchersOTP/${otpValidation}"
        }
    }


    data object Confirmation : PaymentRoutes("payment/confirmation/{uuid}") {
        // Holds the navigation arguments, keyed by the uuid placed in the route
        private val container = Bundle()

        fun buildRoute(
            order: Order?,
            passengers: Array<OrderPassenger>? = null,
            onHoldOption: OnHoldOption?,
            payedItems: Array<PayAndIssueItem>? = null,
            failedToPayItems: Array<PayAndIssueItem>? = null,
            failedRegister: Boolean = false,
            paymentFlow: PaymentFlow? = null,
        ): String {
            // Each call gets a new UUID, so two navigations never overwrite each other's entries
            // in the shared container.
            val uuid = UUID.randomUUID().toString()

            // The order is stored even when it is null, and getOrder then returns null.
            container.putSerializable("$uuid-order", order)
            // Optional values are stored only when present, so their getters return null for
            // absent ones.
            if (onHoldOption != null) container.putSerializable("$uuid-onHoldOption", onHoldOption)
            if (failedToPayItems != null) container.putSerializable("$uuid-failedToPayItems", failedToPayItems)
            if (payedItems != null) container.putSerializable("$uuid-payedItems", payedItems)
            if (paymentFlow != null) container.putSerializable("$uuid-paymentFlow", paymentFlow)
            // A Kotlin array is Serializable on the JVM, so this cast keeps any non-null array,
            // and null is stored as null.
            container.putSerializable("$uuid-passengers", passengers as? Serializable)
            if (failedRegister) container.putBoolean("$uuid-failedRegister", true)

            // For a UUID "u1" this gives "payment/confirmation/u1".
            return route.replace("{uuid}", uuid)
        }

        fun getOrder(uuid: String): Order? {
            return (container.getSerializable("$uuid-order") as? Order)
        }

        fun getPassengers(uuid: String): List<OrderPassenger>? {
            // The stored array is copied into a List, and a missing key gives null.
            val passengers = (container.getSerializable("$uuid-passengers") as? Array<OrderPassenger>)
            return passengers?.toList()
        }

        fun getOnHoldOption(uuid: String): OnHoldOption? {
            return (container.getSerializable("$uuid-onHoldOption") as? OnHoldOption)
        }

        fun getPayedItems(uuid: String): List<PayAndIssueItem>? {
            val items = (container.getSerializable("$uuid-payedItems") as? Array<PayAndIssueItem>)
            return items?.toList()
        }

        /**
         * This reads the "failedToPayItems" key written by buildRoute.
         */
        fun getFailedItems(uuid: String): List<PayAndIssueItem>? {
            val items = (container.getSerializable("$uuid-failedToPayItems") as? Array<PayAndIssueItem>)
            return items?.toList()
        }
    }

    object BrokenComms : PaymentRoutes("payment/confirmation/brokencomms/{uuid}") {
        // Holds the navigation arguments, keyed by the uuid placed in the route
        private val container = Bundle()

        fun buildRoute(
            order: Order,
            paymentItems: List<PaymentItem>,
        ): String {
            val uuid = UUID.randomUUID().toString()

            container.putSerializable("$uuid-order", order)
            // Copying into ArrayList lets putSerializable accept the items whatever List
            // implementation was passed in.
            container.putSerializable("$uuid-paymentItems", ArrayList(paymentItems)) // ArrayList is Serializable

            return route.replace("{uuid}", uuid)
        }

        /**
         * Unlike Confirmation.getOrder, a missing order here throws instead of returning null.
         */
        fun getOrder(uuid: String): Order {
            return (container.getSerializable("$uuid-order") as? Order)
                ?: throw IllegalArgumentException("Missing order")
        }

        /**
         * A missing entry gives an empty list, not null.
         */
        fun getPaymentItems(uuid: String): List<PaymentItem> {
            return container.getSerializable("$uuid-paymentItems") as? List<PaymentItem>
                ?: emptyList()
        }
    }


}
