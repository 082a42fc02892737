/*
 * Draws the travel-insurance offer screen as a scrolling Compose list built only from one
 * AllianzFusionUI snapshot. The list shows, in order, the policy-holder selector row, the intro
 * text, one white card per product, and a terms-acceptance switch when terms text exists. Nothing
 * is changed locally: product taps and switch toggles go out through onAction, and the next
 * recomposition reflects them only once the caller supplies a new state. The policy-holder
 * selector is opened through its own callback, and the caller owns the list state, so the caller
 * also keeps the scroll position. Previews render the same composable with the hard-coded
 * mockUiState defined at the end.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.InfoSelectorButton
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.screen.allianz.composables.ProductItem
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionAction
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionCountryUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionLinkUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionPolicyHolderUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionProductUI
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionUI

/**
 * Stateless entry point: every visible value comes from uiState, and every user gesture leaves
 * through onAction or onShowPolicyHolderSelector. A caller that drops these events gets a screen
 * that ignores taps, because selection and the switch read their values only from uiState.
 */
@Composable
internal fun AllianzFusionContent(
    modifier: Modifier = Modifier,
    uiState: AllianzFusionUI,
    onAction: (AllianzFusionAction) -> Unit,
    onShowPolicyHolderSelector: () -> Unit,
    listState: LazyListState,
) {
    Box(
        modifier
            .fillMaxSize()
            .background(ibColorGrey100),
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // The selector row shows selectedPolicyHolderName. A click emits no
            // AllianzFusionAction and only calls onShowPolicyHolderSelector, so how the holder
            // list is presented and how the choice returns into uiState are decided outside this
            // composable.
            item {
                InfoSelectorButton(
                    modifier = Modifier
                        .background(ibColorWhite)
                        .padding(
                            horizontal = spacingRegular,
                            vertical = spacingRegular,
                        ),
                    label = stringResource(R.string.label_policy_holder),
                    value = uiState.selectedPolicyHolderName,
                    onClick = onShowPolicyHolderSelector,
                )
            }
            item {
                Text(
                    modifier = Modifier.padding(spacingRegular),
                    text = uiState.introText,
                    style = bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
            // Product codes serve as LazyColumn keys, so they must be unique, because Compose
            // rejects duplicate keys at runtime. The keys also keep each card's item state tied to
            // its product if the list order changes.
            items(uiState.products, key = { it.productCode }) { product ->
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = spacingSmall,
                            vertical = spacingTiny,
                        ),
                    color = ibColorWhite,
                ) {
                    // A card is selected when its code equals selectedProductCode, so with unique
                    // codes at most one card is highlighted. With the mock state "ASSIST"
                    // selected, the first card is highlighted and CANCEL and NO_PRODUCT are not.
                    // Tapping any card, including the one already selected, sends
                    // OnProductSelected with that card's code.
                    ProductItem(
                        product = product,
                        isSelected = uiState.selectedProductCode == product.productCode,
                        onSelect = {
                            onAction(AllianzFusionAction.OnProductSelected(product.productCode))
                        },
                        uiState = uiState,
                    )
                }
            }
            // An empty termsAndConditionsData list leaves out the whole switch item, so the user
            // then has no control for changing areTermsAccepted on this screen.
            if (uiState.termsAndConditionsData.isNotEmpty()) {
                item {
                    Surface(
                        modifier = Modifier.padding(
                            horizontal = spacingSmall,
                            vertical = spacingRegular,
                        ),
                        color = ibColorWhite,
                    ) {
                        // The switch is controlled: isChecked mirrors areTermsAccepted, and a
                        // toggle only reports the requested value through OnAcceptTerms. For
                        // example, a tap on an unchecked switch sends OnAcceptTerms(true), and the
                        // switch looks checked only after the new state arrives. The content slot
                        // passes FormSwitch's modifier to the text so it sits where the switch
                        // places it. Link spans are bold grey without underline, so they differ
                        // from the surrounding grey text only by weight.
                        FormSwitch(
                            isChecked = uiState.areTermsAccepted,
                            onValueChange = {
                                onAction(AllianzFusionAction.OnAcceptTerms(it))
                            },
                            // The switch is only flagged once a terms error is shown and terms are still not accepted
                            isValid = uiState.areTermsAccepted || !uiState.showTermsError,
                            content = {
                                CustomClickableText(
                                    textStyle = bodySmall.copy(
                                        color = ibColorGrey600,
                                    ),
                                    modifier = it,
                                    linkTextData = uiState.termsAndConditionsData,
                                    onClick = null,
                                    textLinkStyles = TextLinkStyles(
                                        SpanStyle(
                                            color = ibColorGrey600,
                                            fontWeight = FontWeight.Bold,
                                            textDecoration = TextDecoration.None,
                                        )
                                    ),
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the full mock state inside the app theme. The callbacks are no-ops and the list state is
 * newly remembered, so taps in the preview change nothing.
 */
@FontScalePreviews
@Composable
private fun AllianzFusionContentPreview() {
    IberiaTheme {
        AllianzFusionContent(
            uiState = mockUiState,
            onAction = {},
            onShowPolicyHolderSelector = {},
            listState = rememberLazyListState(),
        )
    }
}

@FontScalePreviews
@Composable
private fun AllianzFusionContentLoadingPreview() {
    IberiaTheme {
        AllianzFusionContent(
            uiState = mockUiState.copy(
            ),
            onAction = {},
            onShowPolicyHolderSelector = {},
            listState = rememberLazyListState(),
        )
    }
}

/**
 * Built once through run when first used, and internal, so other code in this module can reuse the
 * same sample. The sample stays consistent with itself: selectedProductCode, selectedCountryCode
 * and selectedPolicyHolderId each match an entry in their lists, and totalPrice equals the ASSIST
 * price of 116.05.
 */
internal val mockUiState: AllianzFusionUI = run {
        val countries = listOf(
            AllianzFusionCountryUI(countryCode = "ES", name = "España"),
            AllianzFusionCountryUI(countryCode = "PT", name = "Portugal"),
            AllianzFusionCountryUI(countryCode = "FR", name = "Francia"),
        )

        // The "default" holder takes its name from a string resource, while the passenger entries
        // use literal text. The UiText type carries both kinds, so the screen handles each the
        // same way.
        val policyHolders = listOf(
            AllianzFusionPolicyHolderUI(
                id = "default",
                name = UiText.StringResource(R.string.label_undetermined),
            ),
            AllianzFusionPolicyHolderUI(
                id = "pax1",
                name = UiText.DynamicString("Juan García"),
            ),
            AllianzFusionPolicyHolderUI(
                id = "pax2",
                name = UiText.DynamicString("Maria Rodriguez"),
            ),
        )

        // The NO_PRODUCT entry is the opt-out choice: isNoProductOption is true, its price is 0.0,
        // and its details, disclaimer and both links are empty strings. The two real products
        // carry full details and two document links each.
        val products = listOf(
            AllianzFusionProductUI(
                productCode = "ASSIST",
                title = "Seguro de Anulación y Asistencia",
                price = 116.05,
                details = "Las coberturas de la póliza le protegen ante imprevistos como por ejemplo:\n" +
                        "- Anulación de viaje: Devolución de hasta el 100% de los gastos no reembolsables si tiene que anular su viaje por una causa estipulada.\n" +
                        "- Servicios de asistencia durante el viaje.",
                disclaimer = "Para conocer los detalles de la cobertura, por favor consulte el",
                infoDocumentLink = AllianzFusionLinkUI("Documento de Información Previa", "https://example.com"),
                generalConditionsLink = AllianzFusionLinkUI("Condiciones Generales", "https://example.com"),
                isNoProductOption = false
            ),
            AllianzFusionProductUI(
                productCode = "CANCEL",
                title = "Seguro de Anulación",
                price = 85.50,
                details = "Las coberturas de la póliza le protegen ante imprevistos como por ejemplo:\n" +
                        "- Anulación de viaje: Devolución de hasta el 100% de los gastos no reembolsables si tiene que anular su viaje por una causa estipulada.",
                disclaimer = "Para conocer los detalles de la cobertura, por favor consulte el",
                infoDocumentLink = AllianzFusionLinkUI("Documento de Información Previa", "https://example.com"),
                generalConditionsLink = AllianzFusionLinkUI("Condiciones Generales", "https://example.com"),
                isNoProductOption = false
            ),
            AllianzFusionProductUI(
                productCode = "NO_PRODUCT",
                title = "No, no quiero asegurar mi viaje de 150,00€",
                price = 0.0,
                details = "",
                disclaimer = "",
                infoDocumentLink = AllianzFusionLinkUI("", ""),
                generalConditionsLink = AllianzFusionLinkUI("", ""),
                isNoProductOption = true
            ),
        )

        // split with limit 2 cuts at the first "FAQ" only and drops that word. Piece 0 runs up to
        // "...y las " and piece 1 starts with ". Si la aerolínea...". If the text had no "FAQ",
        // split would return one element, and getOrNull would turn the missing second piece into
        // an empty string, so nothing throws.
        val termsAndConditionsData =
            "Seguro facilitado por AWP P&C SA, SUCURSAL EN ESPAÑA. Para conocer más detalles sobre la cobertura del seguro, consulte el Documento de información Previa sobre el producto de seguro y las FAQ. Si la aerolínea cancela el vuelo, tendrás derecho a una compensación por la propia aerolínea, y no por la compañía aseguradora. Aplican condiciones, límites y exclusiones, tal como se dan en las Condiciones Generales. Quedan excluidas de la cobertura las enfermedades preexistentes. Al seleccionar este producto de seguro: Confirmo que he leído y acepto el Documento de Información Previa, las Condiciones Generales y la Política de Privacidad, los cuales me han sido facilitados en formato digital, Confirmo que esta póliza de seguro se ajusta a mis necesidades y requisitos, Confirmo que soy residente en España."
                .split("FAQ", limit = 2)
                .let {
                    // Two segments are built: the leading text followed by a link whose label is
                    // the "FAQ" removed by the split, and then the remaining text with no link.
                    // This turns the single word back into a link without changing the sentence
                    // around it.
                    listOf(
                        ClickableTextData(
                            text = (it.getOrNull(0) ?: "").asUiText(),
                            linkData = ClickableTextData.LinkData.StringLink(
                                "FAQ".asUiText(),
                                "https://example.com/faq",
                            ),
                        ),
                        ClickableTextData(
                            text = (it.getOrNull(1) ?: "").asUiText(),
                        ),
                    )
                }

        // areTermsAccepted is true, so the preview shows the switch checked and, under the isValid
        // rule, never flagged.
        AllianzFusionUI(
            introText = "Con el seguro de viaje ofrecido por nuestro socio de confianza Allianz Travel, estará protegido si sus planes se ven interrumpidos por algún imprevisto.",
            availableCountries = countries,
            availablePolicyHolders = policyHolders,
            products = products,
            termsAndConditionsData = termsAndConditionsData,
            selectedProductCode = "ASSIST",
            selectedCountryCode = "ES",
            selectedPolicyHolderId = "pax1",
            totalPrice = 116.05,
            currencySymbol = "€",
            areTermsAccepted = true,
        )
    }
