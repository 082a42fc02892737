/*
 * Pairs a passenger id with a Seat, and UpgradingSegments groups these pairs under each segment.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class UpgradingPassenger(val id: String, val seat: Seat)
