package com.quanorex.core.services.orm.responses.entities.retrieve

import java.io.Serializable
import org.joda.time.LocalDate

/**
 * A passenger's name, surname and birth date as held in a retrieved order. Built empty and filled
 * in when a passenger is mapped from another model.
 */
class RetrievePersonalInfo : Serializable {
    var name: String = ""
    var surname: String = ""
    var birthDate: LocalDate? = null
}
