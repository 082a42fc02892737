/*
 * Draws a home-screen module in Jetpack Compose that promotes vouchers, with one button that runs
 * a caller-supplied action. HomeVouchers is the entry point: it picks one of two internal layouts
 * and passes its modifier and click lambda straight through to it. Both layouts show the same four
 * strings, the same voucher image and the same text button with a chevron. The main layout is a
 * padded column with a yellow subtitle; the variant is an elevated rectangular card with a
 * stretched background picture behind centred content. No state is held, and two previews render
 * each layout inside the app theme.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.yellow
import java.util.Locale

/**
 * The caller's modifier reaches only the outermost container of the chosen layout. onVouchersCTA
 * is not wrapped, so each tap on the button calls it directly.
 */
@Composable
fun HomeVouchers(
    modifier: Modifier = Modifier,
    isFirstModule: Boolean,
    onVouchersCTA: () -> Unit
) {
    // isFirstModule only picks the layout: a plain column, or an elevated card with a background image.
    // Both share the same strings and click action.
    if (isFirstModule) {
        HomeVouchersMain(modifier, onVouchersCTA)
    } else {
        HomeVouchersVariant(modifier, onVouchersCTA)
    }
}

@Composable
internal fun HomeVouchersMain(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
){
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height instead of
    // stretching to the parent's maximum. The start and end insets are different theme values, so
    // the content does not sit centred.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(1f)
            .padding(
                start = spacingXLarge,
                end = dimenSemiLarge,
            )
    ) {
        // Locale.ROOT makes the upper-casing independent of the device language, so rules such as
        // the Turkish dotted and dotless i cannot change the title.
        Text(
            text = stringResource(id = R.string.title_iberia_voucher).uppercase(Locale.ROOT),
            style = labelLarge.copy(color = ibColorGrey500),
            modifier = Modifier.padding(end = spacingXLarge)
        )
        // It uses the same end padding as the title, so both header lines stop at the same
        // distance from the right edge.
        Text(
            text = stringResource(id = R.string.subtitle_iberia_voucher),
            style = headlineBigBold.copy(color = yellow),
            modifier = Modifier.padding(end = spacingXLarge)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Image is measured at its own size first, and weight(1f) gives this column the
            // width that is left. Long text therefore wraps instead of pushing the image off
            // screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.label_home_iberia_voucher),
                    style = bodySmallSpaced
                )
                // The spacers above and below the button are equal, so the button sits mid-column,
                // and CenterVertically lines the image up with that middle.
                Spacer(modifier = Modifier.height(spacingRegular))
                TextButton(onClick = onButtonClick) {
                    Text(
                        text = stringResource(id = R.string.my_vaucher),
                        style = titleMedium.copy(color = yellow)
                    )
                    // A null contentDescription leaves the chevron out of accessibility output.
                    // The button's text label carries the meaning.
                    Icon(
                        imageVector = Icons.Outlined.ChevronRight,
                        modifier = Modifier.padding(
                            start = spacingRegular,
                            end = spacingRegular
                        ),
                        contentDescription = null,
                        tint = yellow
                    )
                }
                Spacer(modifier = Modifier.height(spacingRegular))
            }

            Image(
                painter = painterResource(id = R.drawable.ic_vouchers),
                contentDescription = null
            )
        }
    }
}

@Composable
internal fun HomeVouchersVariant(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // RectangleShape removes the card's default rounded corners. Padding added after fillMaxWidth
    // falls outside the card, so it acts as a margin around the shadow.
    Card(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(
                horizontal = spacingRegular,
                vertical = spacingMedium
            ),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(dimenMedium)
    ) {
        // A Box stacks its children in order, so the background image declared first is drawn
        // underneath the column.
        Box(
            modifier = Modifier.fillMaxSize(),
        ){
            // FillBounds stretches the drawable to the box's exact size without keeping its aspect
            // ratio. The picture may distort, but it is never cropped and never leaves gaps.
            Image(
                painter = painterResource(id = R.drawable.background_home_dumbo),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // CenterHorizontally centres each child as a block. The subtitle also needs
            // TextAlign.Center so that its wrapped lines are centred inside that block.
            Column(
                modifier = Modifier.padding(all = dimenLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.title_iberia_voucher).uppercase(Locale.ROOT),
                    style = labelLarge.copy(color = ibColorGrey500)
                )
                Text(
                    text = stringResource(id = R.string.subtitle_iberia_voucher),
                    textAlign = TextAlign.Center,
                    style = headlineBig,
                )
                // Bottom alignment lines the image up with the bottom of the text column, unlike
                // the vertical centring in the main layout. The top gap is a literal 8.dp rather
                // than a theme spacing.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The end padding keeps the text and button apart from the image, which would
                    // otherwise touch the weighted column.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = spacingMedium)
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_home_iberia_voucher),
                            style = bodySmallSpaced
                        )
                        TextButton(onClick = onButtonClick) {
                            Text(
                                text = stringResource(id = R.string.my_vaucher),
                                style = titleMedium.copy(color = yellow)
                            )
                            Icon(
                                imageVector = Icons.Outlined.ChevronRight,
                                modifier = Modifier.padding(
                                    start = spacingRegular,
                                    end = spacingRegular
                                ),
                                contentDescription = null,
                                tint = yellow
                            )
                        }
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_vouchers),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Setting the preview locale to "es" makes stringResource resolve that locale's translations, if
 * they exist, instead of the default strings.
 */
@Preview(
    showBackground = true,
    locale = "es"
)
@Composable
private fun HomeVouchersPreview(){
    IberiaTheme {
        // The empty lambda makes the button inert in the preview, and the modifier falls back to
        // its default.
        HomeVouchersMain(){}
    }
}

@Preview(
    showBackground = true,
    locale = "es"
)
@Composable
private fun HomeVouchersVariantPreview(){
    IberiaTheme {
        // The trailing lambda fills onButtonClick, the only parameter without a default.
        HomeVouchersVariant{}
    }
}
