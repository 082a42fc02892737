/*
 * Priority boarding price and status for one passenger, identified by id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryPriorityBoardingPassenger(val id: String, val amount: Double, val status: AncillaryStatus)
