/*
 * Wraps one Boolean, isFullAvios, in a type of its own.
 */
package com.quanorex.android.domain.payment.entities

class IsFullAviosPayment(val isFullAvios: Boolean)
