/*
 * Named breakdown item, identified by id, holding its detail lines.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels

class BreakdownElementViewModel(
    val id: String,
    val name: String,
    val breakdownDetails: List<BreakdownDetailViewModel>
)
