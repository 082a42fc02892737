/*
 * Groups UpgradingPassenger entries under the id of one segment.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class UpgradingSegments(val id:String, val passengers: List<UpgradingPassenger>)
