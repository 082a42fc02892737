/*
 * Holds the two flags that choose the sheet's subtitle and whether its priority block appears.
 */
package com.quanorex.android.features.ancillaries.screen.list.component

data class HandbagAtRiskBottomSheetModel(val hasPriorityBoarding: Boolean, val hasOneSegmentOriginMadrid: Boolean)
