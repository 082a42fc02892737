/*
 * Draws a Material top app bar whose background color and elevation follow a CustomTopBarStyle,
 * with an optional back arrow, an optional back text link and a title that is either text or an
 * image. CustomTopBar picks the color and elevation, settles on one back action and places its
 * parts in a ConstraintLayout. BackText and TopBarTitle each use a zero resource id to decide
 * whether or what to draw. The back arrow and back text share the same anchor and the same click
 * action. The previews render the default style and the flat gray style.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton

import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun CustomTopBar(
    modifier: Modifier = Modifier,
    title: String,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    showBackButton: Boolean = true,
    showBackText: Boolean = false,
    @StringRes backText: Int = 0,
    @DrawableRes imgTitle: Int = 0,
    onBackPressed: (() -> Unit)? = null
) {
    // Taken from the hosting owner and used only when onBackPressed is null, so the fallback
    // dispatches a normal back press.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // FlatGray and FlatWhite get fixed colors; any other style, Default included, takes the
    // theme's background color.
    val backgroundColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colors.background
    }

    // Only Default keeps the standard app bar shadow; for example, FlatGray gets the grey
    // background and dimenNone elevation, so it draws flat against the content below.
    val elevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    TopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // Without an explicit handler the back action goes to the host's back dispatcher
        val onClick: () -> Unit = onBackPressed ?: { backDispatcher?.onBackPressed() }
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Refs are created for all three parts even when a back part is hidden; an unused ref
            // simply constrains nothing.
            val (backButtonRef, backTextRef, titleRef) = createRefs()

            // The arrow and the text link are both tied to the parent's start and centered
            // vertically, so with both flags true they occupy the same spot.
            if (showBackButton) {
                BackButton(
                    modifier = Modifier.constrainAs(backButtonRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                    onClick = { onClick() }
                )
            }
            if (showBackText) {
                BackText(
                    modifier = Modifier.constrainAs(backTextRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                    backText = backText,
                    onClick = { onClick() }
                )
            }
            // The title is linked to both edges, so it is centered on the full bar width
            // regardless of which back controls are shown.
            TopBarTitle(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                title = title,
                imgTitle = imgTitle
            )
        }
    }
}

// Text link shown in place of the back arrow; the caller gives its position and back action.
@Composable
private fun BackText(
    modifier: Modifier = Modifier,
    @StringRes backText: Int,
    onClick: () -> Unit
) {
    // Zero is the default id and means no back text was supplied, so nothing is drawn and
    // stringResource is never asked to resolve it.
    if (backText == 0) return
    Text(
        text = stringResource(backText),
        modifier = modifier
            .padding(start = spacingRegular)
            .clickable { onClick() },
        style = labelLarge
    )
}

// A title image, when given, is shown instead of the title text.
@Composable
private fun TopBarTitle(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes imgTitle: Int
) {
    // Zero is the default for imgTitle and selects the text branch; otherwise the title string
    // becomes the image's content description for accessibility.
    if (imgTitle != 0) {
        Image(
            painter = painterResource(imgTitle),
            contentDescription = title,
            modifier = modifier
        )
    } else {
        Text(
            text = title,
            modifier = modifier,
            style = headlineMedium
        )
    }
}

@Preview
@Composable
fun CustomTopBarIconPreview() {
    IberiaTheme {
        // Uses the Default style, so the bar has the theme background and standard elevation, with
        // the back arrow shown and no back text.
        CustomTopBar(
            title = "Title",
            showBackButton = true
        )
    }
}

@Preview
@Composable
fun CustomTopBarPreview() {
    IberiaTheme {
        CustomTopBar(title = "Title")
    }
}

@Preview
@Composable
fun CustomTopBarPreviewFlatGray() {
    // Renders the grey background with no elevation, the flat variant chosen by the when blocks
    // above.
    IberiaTheme {
        CustomTopBar(
            title = "Title",
            style = CustomTopBarStyle.FlatGray
        )
    }
}
