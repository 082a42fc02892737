/*
 * Mutable frequent flyer form state for one passenger, produced by the state builder and read by
 * the view model builder.
 */
package com.quanorex.checkin.frequentFlyer.logic.state

import com.quanorex.checkin.frequentFlyer.logic.entities.FrequentFlyerPassenger
import com.quanorex.checkin.models.FrequentFlyerType

/**
 * isDirty defaults to true, so the number is validated unless a caller passes false.
 */
class FrequentFlyerPresenterState(val frequentFlyerPassenger: FrequentFlyerPassenger,
                                  var frequentFlyerNumber: String,
                                  var frequentFlyerType: FrequentFlyerType,
                                  val isEditable: Boolean,
                                  var frequentFlyerTypes: List<FrequentFlyerType>?,
                                  var isDirty: Boolean = true)
