/*
 * Shows a scrollable price breakdown from a PriceBreakDownUiModel: a pinned header with title and
 * total, an optional info banner, one block per priced section, optional pending-payment and total
 * rows, then optional Avios, fare-condition and tax panels. All list content is built into one
 * LazyListScope lambda, remembered against the model and both callbacks, and passed to a
 * LazyColumn. The component keeps no state of its own. Delete requests travel up from each section
 * as a (sectionId, subSectionId, itemId) triple through onItemDeleted. Two previews build sample
 * models: one full of totals, sections, fares, taxes and Avios, the other with only a title and
 * special info.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.misc.VerticalSpacer
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Both callbacks default to no-ops, so a read-only breakdown can be shown without wiring a close
 * or delete handler.
 */
@Composable
fun PriceBreakdownContent(
    model: PriceBreakDownUiModel,
    onHideClick: () -> Unit = {},
    onItemDeleted: (String, String, String) -> Unit = { _, _, _ -> }
) {
    // The content lambda is rebuilt only when model, onHideClick or onItemDeleted differ from the
    // previous composition by equality. A caller that passes a new lambda instance on every
    // recomposition therefore rebuilds it each time.
    val lazyListScope: LazyListScope.() -> Unit = remember(key1 = model, key2 = onHideClick, key3 = onItemDeleted) {
        {
            // stickyHeader keeps the title and total pinned at the top while the rows below scroll
            // under it. The close action only forwards to onHideClick.
            stickyHeader {
                PriceBreakDownHeader(
                    title = model.title,
                    totalPrice = model.total.asComposableString(),
                    onCloseClick = { onHideClick() }
                )
            }
            // This item is always added, even when specialInfo is null, so the list then holds an
            // empty slot here. The banner row is emitted only for a non-null specialInfo.
            item {
                model.specialInfo?.let { specialInfo ->
                    Row(
                        modifier = Modifier.background(ibColorWhite),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HorizontalInfoBlock(
                            modifier = Modifier.padding(spacingRegular),
                            message = specialInfo,
                        )
                    }
                }
            }
            // Adds one list entry per section, in model.sections order. The remembered adapter
            // gives each section a two-argument delete callback that puts the section's id in
            // front; it is rebuilt when onItemDeleted or the section changes. For example,
            // deleting item "i1" in sub-section "s1" of section "bags" reaches the caller as
            // onItemDeleted("bags", "s1", "i1").
            items(model.sections) { sectionModel ->
                val onDelete = remember(onItemDeleted, sectionModel) {
                    { subSectionId: String, itemId: String ->
                        onItemDeleted(sectionModel.sectionId, subSectionId, itemId)
                    }
                }
                PriceBreakDownSection(
                    title = sectionModel.title.asComposableString(),
                    subSections = sectionModel.subSections,
                    onItemDeleted = onDelete
                )
            }
            // The totals item exists only when dccTotal or partialTotal is set, and each row
            // inside it checks its own value. With only dccTotal set, neither the dashed separator
            // nor the pending row appears, only the total row.
            if (model.dccTotal != null || model.partialTotal != null) {
                item {
                    // The dashed separator is drawn only together with the pending-payment row,
                    // dividing it from the sections above.
                    model.partialTotal?.let { partialTotal ->
                        DashLineSeparator(
                            modifier = Modifier.padding(
                                horizontal = spacingRegular,
                                vertical = spacingSmall
                            ),
                            color = ibColorGrey700
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(spacingRegular),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The pending-payment label is passed through StringUtils.capitalized
                            // before it is displayed.
                            Text(
                                text = StringUtils.capitalized(stringResource(R.string.label_pending_payment)),
                                style = headlineMedium
                            )

                            Text(
                                text = partialTotal.asComposableString(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End,
                                style = headlineMedium.copy(fontSize = fontSizeL)
                            )
                        }
                    }
                    // fillParentMaxWidth sizes this row to the LazyColumn's width, while the
                    // pending row above uses fillMaxWidth inside its item. This row's label is the
                    // plain total string resource.
                    model.dccTotal?.let { dccTotal ->
                        Row(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(spacingRegular),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.label_total),
                                style = headlineMedium
                            )

                            Text(
                                text = dccTotal.asComposableString(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End,
                                style = headlineMedium.copy(fontSize = fontSizeL)
                            )
                        }
                    }
                }
            }
            // This spacer is added only when at least one of the Avios, fare or tax parts is
            // present, and it separates them from the totals.
            if (model.aviosSectionInfoUiModel != null || model.faresConditions != null || model.taxesItems != null) {
                item { VerticalSpacer() }
            }
            // Like the special-info item, this item is always added and stays empty when there is
            // no Avios model.
            item {
                model.aviosSectionInfoUiModel?.let { aviosInfoSectionModel ->
                    AviosInfoSection(
                        aviosUiState = aviosInfoSectionModel
                    )
                }
            }
            // This spacer is added in every case. With Avios, fares or taxes present, the Avios
            // slot therefore sits between two spacers; with none of them present, only this one
            // follows the empty slot.
            item {
                VerticalSpacer()
            }
            // Each FareConditions entry becomes its own list item. Its fare and conditions are
            // passed by position into FareInfoExpandableModel, fare first and conditions second.
            model.faresConditions?.let { fareConditions ->
                items(fareConditions) { fareCondition ->
                    FareInfoExpandable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ibColorWhite)
                            .padding(spacingRegular),
                        uiModel = FareInfoExpandableModel(
                            fareCondition.fare,
                            fareCondition.conditions
                        )
                    )
                }
            }
            // The Spacer is emitted even when taxesItems is null, so the list always ends with a
            // gap sized by spacingMedium padding on every side. The tax panel follows it only when
            // tax items exist.
            item {
                Spacer(modifier = Modifier.padding(spacingMedium))
                model.taxesItems?.let { taxesItemModel ->
                    TaxesInfoExpandable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ibColorWhite)
                            .padding(spacingRegular),
                        taxesItems = taxesItemModel,
                    )
                }
            }
        }
    }
    // The grey background shows between the white-backed rows and fills the full height and width
    // available to the column.
    LazyColumn(
        modifier = Modifier
            .background(ibColorGrey100)
            .fillMaxHeight()
            .fillMaxWidth(),
        content = lazyListScope
    )
}

/**
 * Preview with both dccTotal and partialTotal, three sections, one fare, one tax and an Avios
 * block. No title or specialInfo is passed, so the special-info slot stays empty.
 */
@Preview
@Composable
private fun PriceBreakdownContentPreview() {
    // This single sub-section becomes the only sub-section of the first section below.
    val subSections = listOf(
        PriceBreakdownSection.PriceBreakdownSubSectionModel(
            subSectionTitle = UiText.DynamicString("Madrid (MAD) \u00b7 Bilbao (BIO)"),
            itemsList = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    quantity = UiText.DynamicString("1"),
                    itemConcept = UiText.DynamicString("Prioridad de embarque"),
                    price = UiText.DynamicString("7 \u20ac"),
                )
            )
        )
    )
    // "Maletas" and "Asientos" each hold two sub-sections with the same "BIO-MAD" title, which
    // shows repeated routes listed as separate blocks.
    val sections = listOf(
        PriceBreakdownSection(
            title = UiText.DynamicString("Prioridad de embarque"),
            subSections = subSections,
        ),
        PriceBreakdownSection(
            title = UiText.DynamicString("Maletas"),
            subSections = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("maleta"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                ),
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("maleta"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                )
            ),
        ),
        PriceBreakdownSection(
            title = UiText.DynamicString("Asientos"),
            subSections = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("seat"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                ),
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("seat"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                )
            ),
        ),
    )
    // A single tax line, enough to make the tax panel appear at the end of the list.
    val taxes = listOf(
        TaxItemModel(
            description = UiText.DynamicString("Tasa"),
            amount = UiText.DynamicString("0"),
        )
    )
    // FareConditions takes its conditions list first and the fare label second, the reverse of the
    // order in which PriceBreakdownContent passes these values to FareInfoExpandableModel.
    val fares = listOf(
        FareConditions(
            listOf(
                CabinConditionInfo(
                    icon = R.drawable.ic_seat,
                    title = "description".asUiText(),
                    description = "extraInfo".asUiText()
                )
            ),
            UiText.DynamicString("Economy")
        )
    )
    // The Avios totals are plain strings, and an empty passengers list keeps the Avios block to
    // its totals.
    val aviosSectionInfo = AviosSectionInfoUiModel(
        aviosTotal = "1234",
        elitePointsTotal = "4322",
        passengers = emptyList()
    )
    // Because dccTotal and partialTotal are both set, the totals item shows the dashed separator,
    // the pending-payment row and the total row, in that order.
    PriceBreakdownContent(
        model = PriceBreakDownUiModel(
            total = UiText.DynamicString("100"),
            dccTotal = UiText.DynamicString("100"),
            partialTotal = UiText.DynamicString("100"),
            sections = sections,
            aviosSectionInfoUiModel = aviosSectionInfo,
            faresConditions = fares,
            taxesItems = taxes
        )
    )
}

/**
 * Preview of a minimal model with only a title, total, sections and a special-info banner. With no
 * dccTotal, partialTotal, Avios, fares or taxes, both the totals item and the conditional spacer
 * are skipped.
 */
@Preview
@Composable
private fun PriceBreakdownWithBidContentPreview() {
    // The section sample data is the same as in the first preview, so only the model differs
    // between the two.
    val subSections = listOf(
        PriceBreakdownSection.PriceBreakdownSubSectionModel(
            subSectionTitle = UiText.DynamicString("Madrid (MAD) \u00b7 Bilbao (BIO)"),
            itemsList = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    quantity = UiText.DynamicString("1"),
                    itemConcept = UiText.DynamicString("Prioridad de embarque"),
                    price = UiText.DynamicString("7 \u20ac"),
                )
            )
        )
    )
    val sections = listOf(
        PriceBreakdownSection(
            title = UiText.DynamicString("Prioridad de embarque"),
            subSections = subSections,
        ),
        PriceBreakdownSection(
            title = UiText.DynamicString("Maletas"),
            subSections = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("maleta"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                ),
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("maleta"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                )
            ),
        ),
        PriceBreakdownSection(
            title = UiText.DynamicString("Asientos"),
            subSections = listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("seat"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                ),
                PriceBreakdownSection.PriceBreakdownSubSectionModel(
                    subSectionTitle = UiText.DynamicString("BIO-MAD"),
                    itemsList = listOf(
                        PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                            quantity = UiText.DynamicString("1"),
                            itemConcept = UiText.DynamicString("seat"),
                            price = UiText.DynamicString("1"),
                        )
                    )
                )
            ),
        ),
    )
    // Only title and specialInfo are set among the optional fields, so the banner row appears
    // under the header and every other optional part is left out.
    PriceBreakdownContent(
        model = PriceBreakDownUiModel(
            total = UiText.DynamicString("100"),
            sections = sections,
            specialInfo = UiText.DynamicString("Special info of interest"),
            title = UiText.DynamicString("Title"),
        )
    )
}
