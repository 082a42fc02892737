/*
 * Pairs a company with a number, both required non-null strings.
 */
package com.quanorex.core.services.orm.responses.entities.create

class FFInfo(

    val company: String,
    val number: String
)
