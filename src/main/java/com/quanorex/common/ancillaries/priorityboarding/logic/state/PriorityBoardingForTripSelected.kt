/*
 * Maps each slice id to one passenger's priority-boarding choice.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.state

class PriorityBoardingForTripSelected : HashMap<String /*Slice Id*/, Boolean>()
