/*
 * Base for payment screens: booking activity behaviour plus the payment view contract that
 * subclasses must implement.
 */
package com.quanorex.common.payment.common.ui

import com.quanorex.booking.common.ui.base.BookingBaseActivity

abstract class BasePaymentActivity : BookingBaseActivity(), BasePaymentViewController
