/*
 * Immutable data for one passenger entry in the passenger list: name parts, drawable resource ids,
 * two optional icon and value pairs, and round-trip and selection flags that default to false.
 * PassengersAdapter reads it to fill each row.
 */
package com.quanorex.common.views

class PassengerItemViewModel          (val id                 : String,
                                      val name               : String,
                                      val surname            : String,
                                      val passengerIcon      : Int,
                                      val firstIcon          : Int?,
                                      val secondIcon         : Int?,
                                      val firstElementValue  : String?,
                                      val secondElementValue : String,
                                      val roundTrip          : Boolean = false,
                                      val selected           : Boolean = false
)
