/*
 * Pairs an ancillaries model with its summary model in one value.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class AncillariesWithSummaryModel(
        val ancillariesModel: AncillariesModel,
        val ancillariesSummaryModel: AncillariesSummaryModel
)
