/*
 * Has no fields, so an instance carries no data.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

class Delays
