package com.quanorex.android.domain.entities.payment

/**
 * An object containing a boolean for determining if the user has paid using only Avios
 */
class IsFullAviosPayment(val isFullAvios: Boolean)
