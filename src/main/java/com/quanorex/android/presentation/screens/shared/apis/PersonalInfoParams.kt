/*
 * Groups one SecurityFields entry with its optional grouping number and option list, the
 * passenger's security data and the country options into a single immutable parameter.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecurityFields

/**
 * No property has a default, so grouping and options must be passed explicitly even when they are
 * null.
 */
data class PersonalInfoParams(
    val field: SecurityFields,
    val grouping: Int?,
    val options: List<OptionItem>?,
    val passengerSecData: PassengerSecurityData,
    val countries: List<OptionItem>,
    val showInputs: Boolean
)
