package com.quanorex.common.ancillaries.specialmeals.logic.state

// Segment id to selected meal code
class SpecialMealsForTripSelected : HashMap<String, String>()
