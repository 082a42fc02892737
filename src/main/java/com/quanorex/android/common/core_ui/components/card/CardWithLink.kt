/*
 * Draws an elevated, square-cornered card that stacks an optional icon, an optional title and an
 * optional description, all centred, above a link with an arrow. The whole card calls onClickCard
 * through a click modifier without a ripple. Each optional part appears only when its argument is
 * non-null, so the smallest card holds just the link. Texts come in as UiText and are turned into
 * strings during composition. A preview shows the card inside the theme.
 */
package com.quanorex.android.common.core_ui.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.text.LinkWithArrowText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * icon is a drawable resource id for painterResource, and link is the only required text.
 */
@Composable
fun CardWithLink(
    modifier: Modifier = Modifier,
    elevation: Dp = dimenSmall,
    backgroundColor: Color = ibColorWhite,
    icon: Int? = null,
    title: UiText? = null,
    description: UiText? = null,
    link: UiText,
    rotateArrow: Boolean = false,
    onClickCard: () -> Unit,
) {

    // The click is chained after the caller's modifier, so size or padding from the caller still
    // applies and the click covers the whole card.
    ElevatedCard(
        modifier = modifier.noRippleClickable { onClickCard() },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because padding comes after size, the top padding sits inside the 24dp box and
            // shrinks the drawn image instead of adding height; the null contentDescription marks
            // it as decorative.
            icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(top = spacingSmall)
                        .align(Alignment.CenterHorizontally),
                )
            }

            // The spacingMedium padding on every side is the only gap between icon, title and
            // description.
            title?.let {
                Text(
                    text = it.asComposableString(),
                    modifier = Modifier.padding(spacingMedium),
                    textAlign = TextAlign.Center,
                    style = headlineMedium,
                )
            }

            // The description has no padding of its own, so without a title it sits right under
            // the icon.
            description?.let {
                Text(
                    text = it.asComposableString(),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                )
            }

            // The link is resolved here and rewrapped as a DynamicString, so LinkWithArrowText
            // always gets plain text whatever kind of UiText was passed.
            LinkWithArrowText(
                Modifier
                    .padding(top = spacingMedium)
                    .align(Alignment.CenterHorizontally),
                UiText.DynamicString(link.asComposableString()),
                rotateArrow = rotateArrow,
            )
        }
    }
}

@Preview
@Composable
private fun CardPreview() {
    IberiaTheme {
        Surface(Modifier.padding(10.dp)) {
            // The trailing empty lambda is onClickCard, and no icon is passed, so the preview
            // shows only the title, description and link.
            CardWithLink(
                title = "This is a Card Title".asUiText(),
                backgroundColor = ibColorGrey100,
                description = "This is the Card description".asUiText(),
                link = "view more".asUiText(),
            ) {}
        }
    }
}
