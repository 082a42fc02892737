/*
 * One priority-boarding flag for one segment, compared between adults and children.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.state

data class PriorityBoardingCheck(val segmentId: String, val isPriority: Boolean)
