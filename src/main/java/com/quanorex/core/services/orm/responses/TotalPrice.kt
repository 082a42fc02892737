/*
 * Price record; nothing here checks that total equals fare plus tax.
 */
package com.quanorex.core.services.orm.responses

data class TotalPrice (val currency: String,
                       val fare: Double,
                       val tax: Double,
                       val total: Double)
