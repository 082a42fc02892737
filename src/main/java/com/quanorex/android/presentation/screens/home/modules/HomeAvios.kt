/*
 * Renders the home screen's loyalty-balance module from user info held by a Hilt view model, in
 * one of two layouts. HomeAvios calls initialize on the view model at ON_CREATE, collects its
 * uiState with lifecycle awareness, and draws nothing until userInfo is present. Both layouts are
 * stateless and report taps as HomeAviosEvent values through onAction. HomeAvios catches
 * OnIberiaPassClick and replaces it with SendIberiaPassClick, which carries the URL info from
 * state; it forwards every other event unchanged. IberiaPassComponent and VariantAviosComponent
 * are shared building blocks, and the previews render the layouts with fixed sample values and a
 * no-op callback.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.letterSpacingM
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.formatStringResource
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.cardImageResource
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.cardLevelNameResourceId
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.presentation.screens.home.HomeAviosEvent
import com.quanorex.android.presentation.screens.home.HomeAviosEvent.NavigateToUserArea
import com.quanorex.android.presentation.screens.home.HomeAviosEvent.OnIberiaPassClick
import com.quanorex.android.presentation.screens.home.HomeAviosEvent.OnUseAviosClick
import com.quanorex.android.presentation.screens.home.HomeAviosEvent.OnViewMovementsClick
import com.quanorex.android.presentation.screens.home.HomeAviosEvent.SendIberiaPassClick

import java.util.Locale

/**
 * Entry point for the module. isFirstModule chooses between HomeAviosMain and HomeAviosVariant,
 * and onAction receives the events from either layout after the pass-click mapping below. The view
 * model comes from hiltViewModel() by default, so the caller only has to pass one for tests or
 * previews.
 */
@Composable
fun HomeAvios(
    modifier: Modifier = Modifier,
    isFirstModule: Boolean,
    viewModel: HomeAviosViewModel = hiltViewModel(),
    onAction: (HomeAviosEvent) -> Unit,
) {
    // Initialization runs only on ON_CREATE. Later events such as ON_START or ON_RESUME, after
    // returning to the screen, do not trigger a reload. Any refresh therefore depends on the view
    // model itself.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.initialize()
            else -> {
                // Do nothing
            }
        }
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Updates
    // emitted while the screen is in the background show up after it returns to the foreground.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // While userInfo is null, the composable emits no UI, so the module takes up no space on the
    // home screen until the data arrives.
    uiState.userInfo?.let {
        // isFirstModule picks the layout. The main layout offers "use avios" and movements buttons,
        // while the variant only offers movements through the arrow.
        if (isFirstModule) {
            // The user's number, category, avios and elite points are taken from the same userInfo
            // snapshot. The pass flag and the pass URL info come from uiState, so they can change
            // on their own.
            HomeAviosMain(
                modifier = modifier,
                ibPlusNum = it.ibplusNumber,
                ibPlusLevel = it.category,
                avios = it.avios,
                elitePoints = it.elitePoints,
                isIberiaPassAvailability = uiState.isIberiaPassAvailable,
            ) { event ->
                if (event == HomeAviosEvent.OnIberiaPassClick) {
                    // The pass URL info is read from the uiState of the current composition when
                    // the tap happens. If it is still null, the tap is dropped and no event
                    // reaches onAction.
                    uiState.iberiaPassUrlInfo?.let { info ->
                        onAction(SendIberiaPassClick(info))
                    }
                } else {
                    // Every other event, such as NavigateToUserArea, OnUseAviosClick or
                    // OnViewMovementsClick, is passed through as it is.
                    onAction(event)
                }
            }
        } else {
            // Uses the same event mapping as the main layout, so a caller sees identical events
            // whichever layout is shown.
            HomeAviosVariant(
                modifier = modifier,
                ibPlusNum = it.ibplusNumber,
                ibPlusLevel = it.category,
                avios = it.avios,
                elitePoints = it.elitePoints,
                isIberiaPassAvailability = uiState.isIberiaPassAvailable,
            ) { event ->
                if (event == HomeAviosEvent.OnIberiaPassClick) {
                    uiState.iberiaPassUrlInfo?.let { info ->
                        onAction(SendIberiaPassClick(info))
                    }
                } else {
                    onAction(event)
                }
            }
        }
    }
}

/**
 * Main layout: a caption, a large balance title, a header row with the card art, and a two-button
 * action row. The action row partly covers the card art. The pass banner below it is optional. The
 * layout holds no state and reports every tap through onAction.
 */
@Composable
fun HomeAviosMain(
    modifier: Modifier = Modifier,
    ibPlusNum: String,
    ibPlusLevel: User.Category,
    avios: Int,
    elitePoints: Int,
    isIberiaPassAvailability: Boolean,
    onAction: (HomeAviosEvent) -> Unit,
) {
    Column {
    // The caller's modifier applies to this inner column only. The pass banner column below always
    // spans the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular)
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device, whatever the user's locale.
        Text(
            modifier = Modifier.padding(start = spacingRegular, end = spacingSemiMedium),
            text = stringResource(R.string.label_my_ibplus).uppercase(Locale.ROOT),
            style = labelSmallBoldMid.copy(color = ibColorGrey500),
        )
        // formatStringResource fills the resource's "avios" placeholder with the value from
        // StringUtils.formattedIntQuantity. The key array and the value array must keep the same
        // order and length.
        Text(
            modifier = Modifier
                .padding(start = spacingRegular, end = spacingSemiMedium),
            text = formatStringResource(
                R.string.label_avios_home_card_title,
                arrayOf("avios"),
                arrayOf<Any>(StringUtils.formattedIntQuantity(avios)),
            ),
            style = headlineBigBold.copy(color = ibColorPrimaryOrange),
        )
        // The Box stacks the header row and the action block at its top start. The action block is
        // moved down with its own top padding rather than being placed after the row.
        Box(
            modifier = Modifier
                .padding(
                    top = spacingMedium,
                ),
        ) {
            // The whole header row, card art included, is one tap target for NavigateToUserArea.
            // noRippleClickable means no ripple appears on tap.
            Row(
                modifier = Modifier
                    .padding(
                        start = spacingRegular,
                        end = spacingSemiMedium,
                    )
                    .noRippleClickable { onAction(NavigateToUserArea) },
            ) {
                // weight(1f) lets the text part take all the width the card image does not use,
                // which pins the image to the end of the row. Its 72.dp height sets the vertical
                // centre of the icon and text.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(72.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_home_small_ibplus),
                        contentDescription = null,
                    )
                    Column(
                        modifier = Modifier.padding(start = spacingMedium),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The level name and the user's number are joined with a newline, so they
                        // show as two lines inside one Text that shares one style.
                        Text(
                            text = stringResource(ibPlusLevel.cardLevelNameResourceId) + "\n" + ibPlusNum,
                            style = labelSmallBoldMid.copy(
                                color = ibColorGrey700,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = letterSpacingM,
                            ),
                        )
                    }
                }
                // At 110.dp this image is taller than the 72.dp text row. The Row is top-aligned
                // by default, so the image sets the row's height.
                Image(
                    painter = painterResource(ibPlusLevel.cardImageResource),
                    contentDescription = null,
                    modifier = Modifier.height(110.dp),
                    contentScale = ContentScale.FillHeight,
                )
            }
            // The 82.dp top padding starts the buttons 10.dp below the 72.dp text row. It also
            // overlaps the last 28.dp of the 110.dp card image (110 − 82), and the white
            // background of the button card is drawn over that part because it comes later in the
            // Box.
            Box(modifier = Modifier.fillMaxWidth().padding(top = 82.dp)) {
                Column {
                    // The list order sets the button order: "use avios" with the left tag, then
                    // movements with the right tag.
                    val actionButtonList = listOf(
                        ActionButtonModel(
                            id = UiTag.FixedUiTag(EnumTag.ButtonLeft),
                            icon = R.drawable.ic_avios,
                            iconColor = null,
                            text = UiText.StringResource(R.string.button_use_my_avios),
                            onClick = { onAction(OnUseAviosClick) },
                        ),
                        ActionButtonModel(
                            id = UiTag.FixedUiTag(EnumTag.ButtonRight),
                            icon = R.drawable.ic_movement_list,
                            text = UiText.StringResource(R.string.button_movements),
                            onClick = { onAction(OnViewMovementsClick) },
                        ),
                    )
                    // The white background is what hides the overlapped part of the card image.
                    // Zero elevation keeps the row flat against the module.
                    ActionRowCard(
                        modifier = Modifier
                            .background(ibColorWhite)
                            .padding(bottom = spacingMedium),
                        actions = actionButtonList,
                        elevation = dimenNone,
                    )
                }
                DashLineSeparator(Modifier, 1.dp)
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular),
    ) {
        // The banner appears only when uiState reports the pass as available. Otherwise this
        // column stays empty.
        if (isIberiaPassAvailability) {
            IberiaPassComponent(
                modifier = Modifier.padding(top = spacingRegular),
            ) {
                // Sends the bare OnIberiaPassClick event. HomeAvios adds the URL info before
                // passing it on.
                onAction(OnIberiaPassClick)
            }
        }
    }
    }
}

/**
 * Compact layout: an elevated rectangular card holding a smaller header, a dashed separator and a
 * balance summary with an arrow button, followed by an optional pass banner outside the card.
 * Movements are reached only through the arrow, and there is no "use avios" action.
 */
@Composable
fun HomeAviosVariant(
    modifier: Modifier = Modifier,
    ibPlusNum: String,
    ibPlusLevel: User.Category,
    avios: Int,
    elitePoints: Int,
    isIberiaPassAvailability: Boolean,
    onAction: (HomeAviosEvent) -> Unit,
) {
    Column() {
        // RectangleShape removes the card's default rounded corners. The elevation is set
        // explicitly to dimenMedium.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular, vertical = spacingMedium),
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = dimenMedium),
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .noRippleClickable {
                            onAction(NavigateToUserArea)
                        }
                        .padding(
                            horizontal = dimenXLarge,
                            vertical = spacingRegular,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(ibPlusLevel.cardImageResource),
                        contentDescription = null,
                        modifier = Modifier.height(56.dp),
                        contentScale = ContentScale.FillHeight,
                    )
                    Column(
                        modifier = Modifier.padding(start = spacingMedium),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The level name and the number are two separate Texts here, one under the
                        // other, unlike the single joined Text in the main layout.
                        Text(
                            text = stringResource(ibPlusLevel.cardLevelNameResourceId),
                            style = labelLarge.copy(
                                color = ibColorGrey700,
                                letterSpacing = letterSpacingM,
                            ),
                        )
                        Text(
                            text = ibPlusNum,
                            style = labelLarge.copy(
                                color = ibColorGrey700,
                                letterSpacing = letterSpacingM,
                            ),
                        )
                    }
                }
                DashLineSeparator(modifier = Modifier.padding(horizontal = spacingRegular))
                // The arrow button inside the summary is the only action that sends
                // OnViewMovementsClick in this layout.
                VariantAviosComponent(avios, elitePoints) {
                    onAction(OnViewMovementsClick)
                }
            }
        }
        // The banner sits outside the card with its own padding, so it is not part of the card's
        // elevated surface.
        if (isIberiaPassAvailability) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular, vertical = spacingMedium),
            ) {
                IberiaPassComponent {
                    onAction(OnIberiaPassClick)
                }
            }
        }
    }
}

/**
 * Tappable banner: the pass image at the start, and a white filler area at the end with a play
 * icon aligned to the right. The caller passes a modifier for spacing and onClick for the tap.
 */
@Composable
fun IberiaPassComponent(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // IntrinsicSize.Max gives the row the height of its tallest child, normally the start image.
    // That gives fillMaxSize in the end column a bounded height, so the white filler matches the
    // image.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_iberia_pass),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // weight(1f) is resolved first, so fillMaxSize takes the leftover width and the intrinsic
        // row height and nothing more.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_iberia_pass_play),
                contentDescription = null,
                modifier = Modifier.padding(end = spacingRegular),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Balance summary used only by the variant layout. It shows a caption, the formatted avios and the
 * elite points, with an arrow button at the end that calls onButtonClick.
 */
@Composable
private fun VariantAviosComponent(avios: Int, elitePoints: Int, onButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = spacingXLarge,
                vertical = spacingRegular,
            ),
    ) {
        Column {
            Text(
                text = stringResource(R.string.label_balance_and_movements).uppercase(Locale.ROOT),
                style = labelLarge.copy(
                    color = ibColorGrey500,
                    letterSpacing = letterSpacingM,
                ),
            )
            // Avios are grouped through StringUtils.formattedIntQuantity. Elite points on the next
            // line are inserted as a plain Int, so 1500 shows as "1500" followed by the label.
            Text(
                text = StringUtils.formattedIntQuantity(avios) + " " + stringResource(R.string.label_avios),
                style = headlineMedium,
            )
            Text(
                text = "$elitePoints ${stringResource(R.string.label_elite_points_since_register)}",
                style = headlineMedium,
            )
        }
        // The weighted Spacer takes all the free width, which pushes the arrow button to the end
        // edge whatever the length of the text.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(
            onClick = onButtonClick,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_ios),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            },
        )
    }
}

/**
 * Preview of the main layout with the pass banner hidden, using the Clasica category and a no-op
 * callback.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
fun HomeAviosPreview() {
    IberiaTheme {
        HomeAviosMain(
            modifier = Modifier,
            ibPlusNum = "",
            ibPlusLevel = User.Category.Clasica,
            avios = 1,
            elitePoints = 1,
            isIberiaPassAvailability = false,
        ) {}
    }
}

/**
 * Same main-layout preview with isIberiaPassAvailability set to true, so the banner appears below
 * the action row.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
fun HomeAviosPreview1() {
    IberiaTheme {
        HomeAviosMain(
            modifier = Modifier,
            ibPlusNum = "",
            ibPlusLevel = User.Category.Clasica,
            avios = 1,
            elitePoints = 1,
            isIberiaPassAvailability = true,
        ) {}
    }
}

/**
 * Preview of the variant layout with the banner shown, for comparison with the main layout.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
fun HomeAviosVariantPreview() {
    IberiaTheme {
        HomeAviosVariant(
            modifier = Modifier,
            ibPlusNum = "",
            ibPlusLevel = User.Category.Clasica,
            avios = 1,
            elitePoints = 1,
            isIberiaPassAvailability = true,
        ) {}
    }
}
