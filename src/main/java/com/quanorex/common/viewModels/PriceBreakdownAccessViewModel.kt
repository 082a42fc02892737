/*
 * Carries a preformatted price string, two display flags and the button label.
 */
package com.quanorex.common.viewModels

class PriceBreakdownAccessViewModel(
    val price: String,
    val showPerPassenger: Boolean,
    val showArrow: Boolean,
    val buttonText: String
)
