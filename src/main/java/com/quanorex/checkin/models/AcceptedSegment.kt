/*
 * Holds a segment id together with a list of passenger strings.
 */
package com.quanorex.checkin.models

class AcceptedSegment(var id: String, var passengers: List<String>) {

}
