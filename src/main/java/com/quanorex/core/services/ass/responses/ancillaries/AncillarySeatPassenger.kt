/*
 * Seat price figure for one passenger, identified by passenger id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillarySeatPassenger(val id: String, val priceFrom: Double)
