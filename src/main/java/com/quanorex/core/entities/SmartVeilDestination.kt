/*
 * Holds one destination record of three strings: regions, an identifier and an IATA code.
 */
package com.quanorex.core.entities

data class SmartVeilDestination( val regions: String, val smartvel_ID: String, val IATA: String)
