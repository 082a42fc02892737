/*
 * An issued insurance item that adds a contract number and passenger id.
 */
package com.quanorex.core.services.ppm.responses.entities

data class InsurancePaymentReceipt(val contractNumber: String, val passengerId: String): IssuedItems()
