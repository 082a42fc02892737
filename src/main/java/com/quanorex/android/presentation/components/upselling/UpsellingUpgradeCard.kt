/*
 * Renders a fixed-size upsell card that invites the user to move up to another cabin. It draws a
 * decorative plane image behind a column holding a title, a cabin-specific headline, seven bullet
 * lines and a bottom action button. The single cabinType code drives both content and behaviour:
 * it picks the accent color through CabinColor, and when it equals "B" or "N" it also selects
 * which set of seven string resources fills the bullets and which analytics event the button
 * sends. The caller supplies the display name for the headline and an onSelected callback, which
 * runs only after the analytics call. The three preview functions wrap their bodies in the app
 * theme for the IDE preview pane.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.presentation.components.button.SelectCardButton

/**
 * cabinType is matched by exact, case-sensitive comparison against "B" and "N" in every bullet and
 * in the button handler, so a value such as "b" takes the fallback branch everywhere. cabinName is
 * only substituted into the headline and does not affect which texts are chosen.
 */
@Composable
fun UpsellingUpgradeCard(
    modifier: Modifier = Modifier,
    cabinType: String,
    cabinName: String,
    onSelected: () -> Unit
) {
    // The helper is captured here during composition because the button's click lambda is not a
    // composable context and could not read a CompositionLocal's current value itself.
    val analyticsHelper = LocalAnalyticsHelper.current
    // Computed once per composition and reused for the headline, all seven bullet dots and the
    // button, so the whole card shares a single accent color for a given cabinType.
    val cabinColor = CabinColor.getFromString(cabinType).color
    // The fixed 288 by 408 dp size gives the inner Column a bounded height, which the weighted Box
    // near the end relies on to push the button to the bottom edge. Flat shape, no border and zero
    // elevation make the card sit flush with its background.
    Card(
        modifier = modifier
            .width(288.dp)
            .height(408.dp),
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        border = null,
        elevation = dimenNone
    ) {
        // Box stacks its children in declaration order, so the image declared first is painted
        // underneath the text column that follows.
        Box(contentAlignment = Alignment.TopStart) {

            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it. fillMaxSize plus BottomCenter alignment anchors the artwork to the lower
            // part of the card, inset by the end and bottom padding.
            Image(
                painter = painterResource(R.drawable.img_avion_bottom),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = spacingSemiLarge, bottom = spacingSemiLarge)
                    .fillMaxSize(),
                alignment = Alignment.BottomCenter,
            )

            // The start padding applies to every child, so bullets are indented by this horizontal
            // padding plus each row's own start padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .padding(top = spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title does not depend on any parameter and reads the same for every cabin.
                Text(
                    text = stringResource(R.string.title_upselling_card),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = labelSmallBoldMid.copy(color = ibColorGrey500),
                    textAlign = TextAlign.Center
                )

                // Plain text replacement: every occurrence of the {{cabin}} token is swapped for
                // cabinName. If the resource has no token, the text is shown unchanged; an empty
                // cabinName simply removes the token.
                Text(
                    text = stringResource(R.string.subtitle_upselling_card)
                        .replace("{{cabin}}", cabinName),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingMedium),
                    style = headlineBig.copy(color = cabinColor),
                    textAlign = TextAlign.Center
                )
                // item1
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bullet dot in the cabin color. Each of the seven rows repeats the same
                    // shape, size and color, so a change to the dot style must be made in all
                    // seven places.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // The Text fills the width left after the dot, so long translations wrap under
                    // themselves rather than under the dot. For a cabinType other than "B" or "N"
                    // the row still renders its dot, with no text beside it.
                    Text(
                        text = if (cabinType == "B") {
                            // The "B" branches across the seven rows read premiumEc1 through
                            // premiumEc7 in order, so the resource suffix must match the row
                            // position.
                            stringResource(R.string.label_upselling_card_premiumEc1)
                        } else if (cabinType == "N") {
                            // The "N" branches read economy1 through economy7 in the same row
                            // order.
                            stringResource(R.string.label_upselling_card_economy1)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }
                // item2
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Second bullet; from this row on, rows use the smaller top spacing, so only
                    // the first bullet sits further from the headline.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Same three-way choice as the first bullet, with index 2 on both resource
                    // names.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc2)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy2)
                        } else {
                            ""
                        },

                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }
                // item3
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Third bullet dot, identical to the others.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Index 3 for both cabin branches.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc3)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy3)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }

                // item4
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fourth bullet dot, identical to the others.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Index 4 for both cabin branches.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc4)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy4)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }

                // item5
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fifth bullet dot, identical to the others.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Index 5 for both cabin branches.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc5)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy5)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }

                // item6
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sixth bullet dot, identical to the others.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Index 6 for both cabin branches.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc6)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy6)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }

                // item7
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Seventh and last bullet dot.
                    CircleShape(
                        Modifier,
                        dimenSemiMedium,
                        cabinColor
                    )
                    // Index 7 for both cabin branches. Adding an eighth bullet would need another
                    // row together with matching resources for both cabins.
                    Text(
                        text = if (cabinType == "B") {
                            stringResource(R.string.label_upselling_card_premiumEc7)
                        } else if (cabinType == "N") {
                            stringResource(R.string.label_upselling_card_economy7)
                        } else {
                            ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall
                    )
                }

                // The weight makes this Box take all vertical space left in the Column after the
                // bullets, and BottomCenter places the button at the bottom of that space. This
                // keeps the button at the same position regardless of how many lines the bullets
                // wrap to, as long as they fit in the fixed card height.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                    // isSelected is passed as a constant false, so the button is always drawn in
                    // its unselected state and this card keeps no selection state of its own.
                    SelectCardButton(
                        modifier = Modifier.padding(bottom = spacing2XLarge),
                        color = cabinColor,
                        alternativeText = stringResource(R.string.label_more_info_v2),
                        isSelected = false,
                        onSelected = {
                            analyticsHelper.sendEventWithOutParams(
                                if (cabinType == "B") {
                                    "DEV_NA_UPSELLING_TO_BUSINESS"
                                } else if (cabinType == "N") {
                                    "DEV_NA_UPSELLING_TO_PREMIUM"
                                } else {
                                    ""
                                }
                            )
                            onSelected.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Previews are used only by the IDE tooling and are not part of the runtime screen.
 */
@Preview(
    showBackground = true,
)
/**
 * Uses the same wrapper as the other two previews, so any content placed inside picks up the
 * theme's colors and typography.
 */
@Composable
fun PrevUpsellingUpgradeCard() {
    // The theme wrapper supplies composition locals to its content; it provides no analytics
    // helper of its own, which any content reading LocalAnalyticsHelper would need.
    IberiaTheme {
    }
}

/**
 * Second preview with the same showBackground setting as the first.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PrevUpsellingUpgradeCard2() {
    // Same theme wrapper as the first preview.
    IberiaTheme {
    }
}

/**
 * Third preview with the same settings as the other two.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PrevUpsellingUpgradeCard3() {
    // Same theme wrapper as the other previews.
    IberiaTheme {
    }
}
