package com.quanorex.core.services.loc.responses.entities

/**
 * One entry of the transaction sectors list. The code arrives as a JSON number and is kept as text.
 */
data class Sector(
        val code: String,
        val description: String
)
