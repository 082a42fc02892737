/*
 * Renders a center-aligned Compose top bar whose colour and shadow come from a style value, and
 * whose content comes from an IberiaTopBarModel. The model's title is turned into an annotated
 * string, upper-cased and drawn on a single line. The model's inline content, navigation icon and
 * actions are passed straight through to the Material 3 bar. The private previews cover a short
 * title, a long title and a title that embeds an icon between two text segments.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import com.quanorex.android.common.core_ui.R as IbRes
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimary
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

import kotlin.collections.mapOf

/**
 * [IberiaTopBar] composable function for Iberia TopBar
 *
 * @param modifier [Modifier] to be applied to the [IberiaTopBar]
 * @param model [IberiaTopBarModel] containing the data for the [IberiaTopBar]
 * @param style [CustomTopBarStyle] style for the [IberiaTopBar]
 * @param elevation shadow elevation; when null it depends on [style]
 */
@Composable
fun IberiaTopBar(
    modifier: Modifier = Modifier,
    model: IberiaTopBarModel,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    elevation: Dp? = null,
) {

    // FlatWhite and FlatGray get fixed theme colours. Any other style falls back to the Material
    // background colour, so a new style value lands here unless it is added.
    val containerColor = when (style) {
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        else -> MaterialTheme.colorScheme.background
    }

    // A caller-supplied elevation always wins, including 0.dp. When it is null, only Default gets
    // a spacingSmall shadow and every other style gets dimenNone. For example, FlatWhite with
    // elevation 4.dp draws a 4.dp shadow, while FlatWhite with null draws none.
    val elevationNotNull = elevation ?: when (style) {
        CustomTopBarStyle.Default -> spacingSmall
        else -> dimenNone
    }

    // The title allows one line without soft wrapping and ends with an ellipsis, so long text is
    // cut instead of growing the bar. Inline content keys in the model must match the ids used in
    // the title's annotated string. The shadow is chained onto the caller's modifier, and only the
    // container colour of the default colours is replaced.
    CenterAlignedTopAppBar(
        title = {
            Text(
                modifier = Modifier,
                text = model.title.asAnnotatedString().toUpperCase(),
                inlineContent = model.inlineContent,
                style = labelLarge,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = modifier.shadow(
            elevation = elevationNotNull,
        ),
        navigationIcon = model.navigationIcon,
        actions = model.actions,
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = containerColor
        )
    )
}

/**
 * Uses FlatWhite with no elevation, so no shadow is drawn.
 */
@FontScalePreviews
@Composable
private fun IberiaTopBarPrev() {
    IberiaTheme {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(IbRes.string.search_results_title),
            ),
            style = CustomTopBarStyle.FlatWhite
        )
    }
}

/**
 * The long resource title checks the single-line ellipsis across font scales.
 */
@FontScalePreviews
@Composable
private fun IberiaTopBarLongTitlePrev() {
    IberiaTheme {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(
                    IbRes.string.edit_booking_flight_details_drawer_subtitle
                ),
            ),
            style = CustomTopBarStyle.FlatWhite
        )
    }
}

/**
 * Shows a title built from two styled segments with an inline icon slot between them.
 */
@FontScalePreviews
@Composable
private fun IberiaTopBarIconTitlePrev() {
    // Both text segments share the same span style, derived from headlineBig with a taller line
    // height and letter spacing.
    val string = buildAnnotatedString {
        withStyle(
            headlineBig.copy(
                lineHeight = fontSize3XL,
                letterSpacing = letterSpacingS
            ).toSpanStyle()
        ) {
            append("MAD")
        }
        // This id must equal the key of the inlineContent map below, or the icon slot has no
        // content to draw.
        appendInlineContent(id = "ICON_ID", alternateText = "[icon")
        withStyle(
            headlineBig.copy(
                lineHeight = fontSize3XL,
                letterSpacing = letterSpacingS
            ).toSpanStyle()
        ) {
            append("BCN")
        }
    }
    IberiaTheme {
        Box(modifier = Modifier.fillMaxSize())
        // The 32.dp empty boxes on both sides stand in for real navigation and action content
        // around the centred title. FlatGray with a null elevation gives a grey bar with no
        // shadow.
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.AnnotatedString(
                    string
                ),
                inlineContent = mapOf(
                    "ICON_ID" to InlineTextContent(
                        Placeholder(
                            width = fontSizeXL,
                            height = fontSizeM,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // The icon is drawn inside the placeholder, whose fontSizeXL by fontSizeM
                        // size reserves its space in the text line.
                        Icon(
                            modifier = Modifier
                                .size(32.dp),
                            imageVector = AppIcon.ArrowRight.getImageVector(),
                            tint = ibColorPrimary,
                            contentDescription = null
                        )
                    }
                ),
                navigationIcon = {
                    Box(modifier = Modifier.size(32.dp))
                },
                actions = {
                    Box(modifier = Modifier.size(32.dp))
                },
            ),
            style = CustomTopBarStyle.FlatGray
        )
    }
}
