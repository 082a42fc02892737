/*
 * Holds the passenger's name, surname, expiration date and boarding card for a validation request.
 */
package com.quanorex.core.net.requests

class ValidatePassengerRequest(val name: String, val surname: String, val expirationDate: String, val boardingCard: String)
