/*
 * Screen state: a loading flag and the error to show, if any.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import com.quanorex.android.domain.core.error.IberiaError

internal data class AddDiscountUiState(
    val loading: Boolean = false,
    val error: IberiaError? = null,
)
