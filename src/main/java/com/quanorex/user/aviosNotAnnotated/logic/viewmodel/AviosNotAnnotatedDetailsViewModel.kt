/*
 * Display-only snapshot of a request's details screen. It holds plain strings for the request
 * data, read-only text fields for the flight data, and two navigation buttons that carry drawable
 * resource ids.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated

/**
 * Only the two button fields are non-null, and every other value may be absent.
 */
data class AviosNotAnnotatedDetailsViewModel(
        val numberReq: String?,
        val numberExped: String?,
        val status: AviosNotAnnotated.Status?,
        val dateReq: String?,
        val dateAnnotation: String?,
        val familyName:TextFieldViewModel?,
        val firstName:TextFieldViewModel?,
        val flightNumber:TextFieldViewModel?,
        val flightNumberE:TextFieldViewModel?,
        val ticketNumber:TextFieldViewModel?,
        val departure:TextFieldViewModel?,
        val arrival:TextFieldViewModel?,
        val flightDate:TextFieldViewModel?,
        val goToAviosMovement: FieldViewModel<Int>,
        val goToPersonalAreaButton: FieldViewModel<Int>
)
