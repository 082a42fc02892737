/*
 * Renders a tappable, square-cornered card that stacks an icon, a centered title, an optional
 * description and a link label with an arrow in one centered column. Taps anywhere on the card go
 * through noRippleClickable to onClickCard. A private preview shows the card with sample content.
 */
package com.quanorex.android.presentation.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.text.LinkWithArrowText
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun CardWithLink(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    description: String,
    link: String,
    onClickCard: () -> Unit
) {
    // The caller's modifier comes first and the click handler is appended to it, so the caller's
    // size and padding also define the tappable area.
    Card(
        modifier = modifier.noRippleClickable { onClickCard() },
        shape = RectangleShape,
        elevation = dimenSmall
    ) {
        Column(modifier = Modifier.padding(spacingRegular), horizontalAlignment = Alignment.CenterHorizontally) {
            // Size is applied before padding, so the top padding sits inside the fixed 24dp box
            // and shrinks the drawn icon rather than adding space above it. The content
            // description is an empty string.
            Image(painterResource(icon), "",
                modifier = Modifier.size(24.dp).padding(top = spacingSmall).align(Alignment.CenterHorizontally))
            Text(
                text = title, modifier = Modifier.padding(spacingMedium),
                style = headlineMedium, textAlign = TextAlign.Center
            )
            // An empty description omits the text entirely, so no blank line is left between the
            // title and the link.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    style = bodySmall,
                    textAlign = TextAlign.Center
                )
            }
            // The link only receives its label and layout modifier here; taps on it reach
            // onClickCard through the card.
            LinkWithArrowText(
                Modifier.padding(top = spacingMedium).align(Alignment.CenterHorizontally),
                link
            )
        }
    }
}

/**
 * The preview passes an empty click lambda, so tapping does nothing in the preview.
 */
@Composable
@Preview
private fun CardPreview() {
    CardWithLink(
        modifier = Modifier,
        icon = R.drawable.ic_info,
        title = "Title",
        description = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis praesentium voluptatum deleniti atque corrupti quos dolores et quas molestias excepturi sint occaecati cupiditate non provident, similique sunt in culpa qui officia deserunt mollitia animi, id est laborum et dolorum fuga. ",
        link = "Accede a la información"
    ) {

    }
}
