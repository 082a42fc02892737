/*
 * Display values for a discount shortcut. The two-argument constructor gives a label with no
 * amount, no balance and no remove state.
 */
package com.quanorex.common.payment.common.logic.viewmodel

class DiscountShortcutViewModel(
    val label: String = "",
    val discountAmount: String?,
    val isVisible: Boolean,
    val remainingBalance: String?,
    val shouldShowRemoveState: Boolean = false,
) {

    constructor(label: String, visible: Boolean) : this(label, null, visible, null)
}
