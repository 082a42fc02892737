/*
 * Draws a fixed-size card that offers an upgrade to one cabin: a grey heading, the cabin name,
 * seven bulleted lines and a button at the bottom. The passed CabinOffer supplies the color for
 * the name, the bullet dots and the button, and its label1 to label7 fields supply the bullet
 * text. A decorative image sits behind the text column in a stacking Box. A press on the button is
 * passed unchanged to the caller's onSelected lambda.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.selectables.SelectCardButton
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.model.cabin.CabinOffer
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * The caller's modifier is applied only to the outer Card, so sizing or padding passed in wraps
 * the whole card. Every inner element starts from a fresh Modifier. cabinName is shown as given
 * and is not derived from cabinType, so the two must agree for the card to be consistent.
 */
@Composable
fun UpsellingUpgradeCard(
    modifier: Modifier = Modifier,
    cabinType: CabinOffer,
    cabinName: UiText,
    onSelected: () -> Unit
) {

    // Width and height are fixed at 288 by 408 dp, and these are appended after the caller's
    // modifier. Zero elevation, no border and a rectangular shape give a flat white panel. The
    // height limit is what lets the weighted box further down push the button to the bottom.
    Card(
        modifier = modifier
            .width(288.dp)
            .height(408.dp)
            ,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = dimenNone),
        border = null
    ) {
        // Box stacks its children in order, so the image is drawn first and the text column is
        // painted over it.
        Box(contentAlignment = Alignment.TopStart) {
            // Padding is applied before fillMaxSize, so the image fills the card minus
            // spacingSemiLarge at the end and bottom edges. Within that area it is anchored
            // bottom-center. The null contentDescription marks it as decorative for accessibility.
            Image(
                painterResource(R.drawable.img_avion_bottom),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = spacingSemiLarge)
                    .padding(bottom = spacingSemiLarge)
                    .fillMaxSize(),
                alignment = Alignment.BottomCenter,
            )
            // Horizontal and top padding inset every text row and the button from the card edges.
            // The Column's weighted child makes it stretch to the height the card allows.
            Column(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .padding(top = spacingLarge),

            ) {
                // TextStyle.copy takes color as its first parameter, so this keeps the label style
                // and only switches its color to grey.
                Text(
                    text = stringResource(id = R.string.title_upselling_card),
                    modifier = Modifier.fillMaxWidth(),
                    style = labelSmallBoldMid.copy(ibColorGrey500),
                    textAlign = TextAlign.Center,
                )
                // UiText is turned into an annotated string, so any styling spans it carries are
                // kept. The headline color is overridden with the cabin's own color.
                Text(
                    text = cabinName.asAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingMedium),
                    style = headlineBig.copy(cabinType.color),
                    textAlign = TextAlign.Center,
                )
                // The first bullet row is spaced from the headline by spacingMedium. Each later
                // row uses the smaller spacingSmall, so the seven bullets read as one group.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dot is sized by dimenSemiMedium and uses the cabin color, matching the
                    // headline. Row's CenterVertically keeps it level with a single-line label.
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    // fillMaxWidth takes the rest of the row after the dot, so long labels wrap
                    // inside the card instead of running past it.
                    Text(
                        text = cabinType.label1.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This row repeats the first row's layout with label2. Only the top spacing
                // differs from the first row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label2.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This row shows label3 with the same dot-and-text layout.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label3.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This row shows label4, laid out like the rows above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label4.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This row shows label5, laid out like the rows above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label5.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This row shows label6, laid out like the rows above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label6.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // This is the last bullet row, showing label7. No other label field of CabinOffer
                // is read here.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingSemiMedium, top = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleShape(Modifier, dimenSemiMedium, color = cabinType.color)
                    Text(
                        text = cabinType.label7.asAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingMedium),
                        style = bodySmall,
                    )
                }
                // weight(1f) gives this box whatever height is left after the heading and the
                // seven rows. BottomCenter alignment then pins the button to the foot of the card.
                // Longer bullet text leaves the box less height, which moves the button up toward
                // the text.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.BottomCenter
                ){
                    // isSelected is always false, so the button always shows its unselected look
                    // with the "more info" text. The card holds no state. Each press just calls
                    // the caller's onSelected, and any change in what is shown is left to the
                    // caller.
                    SelectCardButton(
                        modifier = Modifier.padding(bottom = spacing2XLarge),
                        color = cabinType.color,
                        alternativeText = stringResource(id = R.string.label_more_info_v2),
                        isSelected = false,
                        onSelected = {
                            onSelected()
                        }
                    )
                }
            }
        }
    }
}

@PreviewScreenSizes
@Composable
fun PrevUpsellingUpgradeCard(){
    IberiaTheme() {

    }
}

@PreviewScreenSizes
@Composable
fun PrevUpsellingUpgradeCard2(){
    IberiaTheme() {

    }
}

@PreviewScreenSizes
@Composable
fun PrevUpsellingUpgradeCard3(){
    IberiaTheme() {

    }
}
