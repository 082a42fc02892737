/*
 * Holds one shared composable lambda that shows FormSwitchWithHtmlLink checked, centered
 * vertically in a full-size Column. Its onValueChange is empty, so the switch stays checked.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$FormSwitchWithHtmlLinkKt` {
  internal val `lambda$1417293747`: @Composable () -> Unit = @Composable the@{
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // The text is passed as a raw String that contains HTML anchor tags, so
      // FormSwitchWithHtmlLink receives the markup rather than already-parsed links.
      FormSwitchWithHtmlLink(
        text = "Precio total, incluye tarifa aérea, <a href=\\\"https://int.carrier.example/#MARKETURL/impuestos-y-tasas-gubernamentales/\\\" target=\\\"_blank\\\">tasas</a> (salvo las que se cobren en determinados aeropuertos en el momento de facturar), gastos de gestión, cargos del operador, y las opciones seleccionadas. Consulta <a href=\\\"https://int.carrier.example/#MARKETURL/gastos-de-gestion/\\\" target=\\\"_blank\\\">aquí</a> posibles gastos de gestión para cambios y reembolsos.",
        isChecked = true,
        onValueChange = {}
      )
    }
  }
}
