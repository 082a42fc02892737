/*
 * Extends IBAnalyticsBaseInterface with setters for the analytics flow and for a
 * selected-ancillaries summary.
 */
package com.quanorex.android.common.common.analytics

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel

interface IBAnalyticsAncillaries : IBAnalyticsBaseInterface {
    fun setFlow(flow: Analytics.FlowViews)
    fun setSelectedAncillaries(ancillariesSummaryModel: AncillariesSummaryModel)
}
