/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.quanorex.android.presentation.screens.payment

import javax.inject.Inject

class PaymentGooglePayHelper @Inject constructor()
