/*
 * Titled group of breakdown elements, identified by groupId.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels

class BreakdownGroupViewModel(
    val groupId: String,
    val name: String,
    val elements: List<BreakdownElementViewModel>
)
