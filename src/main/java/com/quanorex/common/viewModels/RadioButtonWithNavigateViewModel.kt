/*
 * Title with optional label; checked is the only mutable field and starts false.
 */
package com.quanorex.common.viewModels

class RadioButtonWithNavigateViewModel(
    val title: String,
    val ctaLabel: String? = null,
    var checked : Boolean = false,
)
