/*
 * Describes a date input field holding a nullable LocalDate, with a label, optional min and max
 * bounds and a non-null default date.
 */
package com.quanorex.core.ui.viewModels

import org.joda.time.LocalDate

/**
 * A null id throws NullPointerException here, because it is forced non-null before reaching
 * FieldViewModel.
 */
class DateFieldViewModel(
    id: String?,
    hint: String?,
    value: LocalDate?,
    visible: Boolean,
    enabled: Boolean,
    valid: Boolean,
    dirty: Boolean,
    val dateLabel: String?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val defaultDate: LocalDate,
    error: ((String) -> String)?
) : FieldViewModel<LocalDate?>(id!!, hint, value, visible, enabled, valid, dirty, error)
