/*
 * Lays out a full-size column holding the resident-discount passenger form and passes it two fixed
 * inputs: sample field models and a warning text. The models go to BkiSelectedPassengerForm as
 * uiModel and the warning as residentWarning. Because onUpdateData and onAction are empty lambdas,
 * edits and actions made in the form are neither stored nor handled here. Both values are plain
 * locals with no remember, so they are rebuilt on every recomposition.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

@Composable
internal fun BkiSelectedPassengerFormContent() {

    // The column holds only one child, so SpaceAround leaves equal space above and below the form.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround
    ) {

        // Each model takes its id from SecurityFields and its group from SecurityFieldsGrouping.
        // Three models share the personal-info group and one uses the documentation group. The
        // birth-date entry uses the Date picker variant instead of a plain text input.
        val mockModels = listOf(
            FormInputModel.InputTextModel(
                id = SecurityFields.NAME.fieldName,
                grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                hint = "Nombre".asUiText()
            ),
            FormInputModel.InputTextModel(
                id = SecurityFields.SURNAME.fieldName,
                grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                hint = "Apellido".asUiText()
            ),
            FormInputModel.InputCustomPickerModel.Date(
                id = SecurityFields.BIRTH_DATE.fieldName,
                grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                hint = "Fecha de cumpleaños".asUiText()
            ),
            FormInputModel.InputTextModel(
                id = SecurityFields.SURNAME.fieldName,
                grouping = SecurityFieldsGrouping.BKI_DOCUMENTATION.group,
                hint = "Tipo de documento".asUiText()
            )
        )

        // The warning is built straight from a literal as a DynamicString rather than looked up
        // from string resources.
        val mockBkiInfo = UiText.DynamicString("Ten en cuenta que el descuento de residente solo se aplica si se valida la condición de residente y si se completan todos los trayectos de la reserva. Si no se realiza el trayecto completo y/o la validación de residencia no es satisfactoria, podremos cobrar la diferencia de tarifa utilizando el mismo método de pago empleado para la reserva. Los datos indicados serán cedidos al Ministerio de Transportes y Movilidad Sostenible, para verificar de manera telemática se cumple con la condición de Residente.")

        // The bare Modifier adds no sizing of its own, leaving layout to the form inside the
        // full-size column.
        BkiSelectedPassengerForm(
            modifier = Modifier,
            uiModel = mockModels,
            residentWarning = mockBkiInfo,
            onUpdateData = {},
            onAction = {}
        )

    }
}
