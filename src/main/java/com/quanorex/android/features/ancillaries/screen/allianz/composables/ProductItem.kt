/*
 * Renders one selectable insurance product as a Compose row: a header with the title, the
 * formatted price and the selection state, and, for real products only, an expandable details
 * section with the product text and disclaimer links. The caller owns the selection, passing it in
 * as isSelected and receiving taps through onSelect. Each row keeps its own open or closed state
 * for the dropdown. The price comes from the product's amount, formatted with the currency symbol
 * and locale shared in uiState. A preview shows a real product and a "no product" option, each
 * unselected and selected.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.toFormattedPrice
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionLinkUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionProductUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionUI

import java.util.Locale

/**
 * Stateless as to selection: the row never changes isSelected itself, so the highlight changes
 * only when the caller recomposes it with a new value after onSelect fires.
 */
@Composable
fun ProductItem(
    product: AllianzFusionProductUI,
    isSelected: Boolean,
    onSelect: () -> Unit,
    uiState: AllianzFusionUI
) {
    // The whole column, header and details area alike, is passed onSelect as its click handler.
    Column(
        modifier = Modifier.fillMaxWidth().noRippleClickable(onSelect),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The price is formatted even for the "no product" option. showPrice then hides it, so
        // that option's amount (0.0 in the preview) never appears on screen.
        AllianzProductHeader(
            title = product.title,
            price = product.price.toFormattedPrice(uiState.currencySymbol, uiState.locale),
            showPrice = !product.isNoProductOption,
            selected = isSelected,
        )

        Column(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = spacingSemiRegular
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The "no product" option has no details to expand
            if (!product.isNoProductOption) {
                // Because remember sits inside the if, this flag exists only while the product is
                // a real option. Each row gets its own flag starting at false. If
                // isNoProductOption turns true and later false again, the flag is dropped and the
                // dropdown comes back closed. Being plain remember, it is also not saved across
                // configuration changes.
                var isOpened by remember { mutableStateOf(false) }
                // DetailsDropdown receives the current flag and reports clicks back; each click
                // inverts isOpened, so two clicks return it to closed.
                DetailsDropdown(
                    expanded = isOpened,
                    onClick = { isOpened = !isOpened },
                    content = {
                        Column(
                            modifier = Modifier.padding(top = spacingMedium),
                            verticalArrangement = Arrangement.spacedBy(spacingSemiRegular),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = product.details,
                                style = bodySmall,
                                textAlign = TextAlign.Start,
                            )

                            // This Spacer adds its height on top of the spacedBy gap of the
                            // enclosing Column, so the gap above the links is wider than the other
                            // gaps.
                            Spacer(modifier = Modifier.height(spacingSemiRegular))

                            // The disclaimer text and both link models go through unchanged; any
                            // formatting of them is left to DisclaimerLinks.
                            DisclaimerLinks(
                                disclaimer = product.disclaimer,
                                infoLink = product.infoDocumentLink,
                                conditionsLink = product.generalConditionsLink,
                            )
                        }
                    },
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun ProductItemPreview() {
    // Formatting uses the euro symbol and the Spanish locale, so prices follow that locale's
    // number conventions.
    val uiState = AllianzFusionUI(
        currencySymbol = "€",
        locale = Locale("es", "ES"),
    )
    val product = AllianzFusionProductUI(
        productCode = "ASSIST",
        title = "Seguro de Anulación y Asistencia",
        price = 116.05,
        details = "Las coberturas de la póliza le protegen ante imprevistos como por ejemplo:\n- Anulación de viaje: Devolución de hasta el 100% de los gastos no reembolsables.",
        disclaimer = "Para conocer los detalles de la cobertura, por favor consulte el",
        infoDocumentLink = AllianzFusionLinkUI(
            "Documento de Información Previa",
            "https://example.com/info"
        ),
        generalConditionsLink = AllianzFusionLinkUI(
            "Condiciones Generales",
            "https://example.com/conditions"
        )
    )

    // Its empty details, disclaimer and links are never rendered, because isNoProductOption skips
    // the whole details block.
    val noProduct = AllianzFusionProductUI(
        productCode = "NO_PRODUCT",
        title = "No, no quiero asegurar mi viaje de 150,00 €",
        price = 0.0,
        details = "",
        disclaimer = "",
        infoDocumentLink = AllianzFusionLinkUI("", ""),
        generalConditionsLink = AllianzFusionLinkUI("", ""),
        isNoProductOption = true
    )
    IberiaTheme() {
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.Start,
        ) {
            // The four calls cover both products in the unselected and selected states. Their
            // onSelect does nothing, so tapping in the preview changes nothing.
            ProductItem(
                product = product,
                isSelected = false,
                onSelect = {},
                uiState = uiState
            )
            ProductItem(
                product = product,
                isSelected = true,
                onSelect = {},
                uiState = uiState
            )

            ProductItem(
                product = noProduct,
                isSelected = false,
                onSelect = {},
                uiState = uiState
            )
            ProductItem(
                product = noProduct,
                isSelected = true,
                onSelect = {},
                uiState = uiState
            )
        }
    }
}
