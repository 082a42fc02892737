/*
 * Shows a design-time preview of BkiPassengerBlock with a hand-built PassengerUiModel and a long
 * resident-discount warning. This lets the passenger form be laid out without a view model. The
 * block is unselected and incomplete, and it has no iTravelSwitch and no frequent-flyer data. Its
 * form holds name, surname and birth-date inputs, all in the personal-info group. The warning
 * reaches the block as a separate residentWarning argument, not through the model, so the same
 * model could be previewed with or without it.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

/**
 * The preview tool paints the given backgroundColor behind the block because showBackground is on.
 */
@Preview(showBackground = true, backgroundColor = 0x0FF0C0F44)
@Composable
fun BkiPassengerBlockPreview() {
    // The single block is centred vertically by SpaceAround and aligned to the start edge.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        @Suppress("MaxLineLength")
        val disclaimer = "Ten en cuenta que el descuento de residente solo se aplica si se valida la condición de residente y si se completan todos los trayectos de la reserva. Si no se realiza el trayecto completo y/o la validación de residencia no es satisfactoria, podremos cobrar la diferencia de tarifa utilizando el mismo método de pago empleado para la reserva.\u2028\u2028Los datos indicados serán cedidos al Ministerio de Transportes y Movilidad Sostenible, para verificar de manera telemática se cumple con la condición de Residente."
        // iTravelSwitch and frequentFlyers are null, so the preview covers the block without those
        // optional inputs. The birth-date field uses the Date picker variant, not a text field.
        // The warning is wrapped as a DynamicString because it is a raw string, not a resource,
        // and the no-op onAction drops every event.
        BkiPassengerBlock(
            uiModel =
                BkiPassengerFormModel.PassengerUiModel(
                    isSelected = false,
                    isDataCompleted = false,
                    iTravelSwitch = null,
                    frequentFlyers = null,
                    passengerFormData =
                        BkiPassengerFormData(
                            formModel =
                                listOf(
                                    FormInputModel.InputTextModel(
                                        SecurityFields.NAME.fieldName,
                                        grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                                        hint = "Nombre".asUiText(),
                                    ),
                                    FormInputModel.InputTextModel(
                                        SecurityFields.SURNAME.fieldName,
                                        grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                                        hint = "Apellido".asUiText(),
                                    ),
                                    FormInputModel.InputCustomPickerModel.Date(
                                        SecurityFields.BIRTH_DATE.fieldName,
                                        grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                                        hint = "Fecha de cumpleaños".asUiText(),
                                    ),
                                ),
                        ),
                ),
            residentWarning = UiText.DynamicString(disclaimer),
            onAction = {},
        )
    }
}
