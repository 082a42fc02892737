package com.quanorex.user.personalInfo.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Modelo de la vista de información personal
 */
data class PersonalInfoViewModel(

    /**
     * Campo de nombre
     */
    val name: TextFieldViewModel,

    /**
     * Campo de apellidos
     */
    val lastname: TextFieldViewModel,

    /**
     * Campo de tipo de documento
     */
    val typeDocument: PickerFieldViewModel,

    /**
     * Campo de numero de documento
     */
    val documentNumber: TextFieldViewModel,

    /**
     * Campo de sexo
     */
    val gender: GenderFieldViewModel,

    /**
     * Campo de fecha de nacimiento
     */
    val birthDate: DateFieldViewModel,

    /**
     * Numero de hijos
     */
    val childCount: PickerFieldViewModel,

    /**
     * Cumpleaños de los hijos
     */
    val childBirthdays: List<DateFieldViewModel>,

    /**
     * Botones de control
     */
    val updateButton: BottomControlsViewModel
)
