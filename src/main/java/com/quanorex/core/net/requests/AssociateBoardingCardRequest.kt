package com.quanorex.core.net.requests

/**
 * Links a boarding card to the biometric data of its passenger: the identity returned by
 * getBiometricData, the card and document data, and the flight returned by validatePassenger.
 */
class AssociateBoardingCardRequest(
    val name: String,
    val surname: String,
    val expirationDate: String,
    val boardingCard: String,
    val email: String,
    val documentEmissionCountry: String,
    val documentNumber: String,
    val documentType: String,
    val flightCompany: String,
    val flightNumber: String,
    val flightOrigin: String,
    val flightDestination: String,
    val flightTime: String
)
