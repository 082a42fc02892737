/*
 * Shows a help screen for baggage problems: a tappable card for opening an incidence, followed by
 * two centered information sections separated by a dashed line. The public composable connects
 * this screen to its view model. It initializes the view model on creation, turns a card tap into
 * a UI event sent to the view model, and collects the view model's event flow to run the host's
 * navigation callback. The private content composable takes only plain callbacks and draws the
 * layout, so the preview can render it without a view model.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingHelpViewModel.Event
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingHelpViewModel.UiEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * A card tap does not navigate directly. It calls setUiEvent(UiEvent.OpenTicket), and
 * onNavigateToOpenTicket runs only when the view model emits Event.NavigateToOpenTicket on its
 * event flow. onBackPressed, by contrast, is passed straight to the top bar.
 */
@Composable
fun BaggageTrackingHelpScreen(
  viewModel: BaggageTrackingHelpViewModel = hiltViewModel(),
  onBackPressed: () -> Unit,
  onNavigateToOpenTicket: () -> Unit,
) {
  // initialize is called only when the observed lifecycle reports ON_CREATE. Later events such as
  // ON_START or ON_RESUME are ignored by this callback.
  OnLifecycleEvent { _, event ->
    if (event == Lifecycle.Event.ON_CREATE) {
      viewModel.initialize()
    }
  }

  // The effect is keyed on the event flow instance, so collection restarts only if the view model
  // exposes a different flow. collectLatest cancels an unfinished handler when a newer event
  // arrives.
  LaunchedEffect(viewModel.event) {
    viewModel.event.collectLatest {
      // Only NavigateToOpenTicket is handled here, so any other event the view model emits needs
      // its own branch before it has an effect on screen.
      when (it) {
        Event.NavigateToOpenTicket -> onNavigateToOpenTicket()
      }
    }
  }

  // The theme wraps only the content, so the theme-based colors and text styles used below resolve
  // inside it.
  IberiaTheme {
    BaggageTrackingHelpContent(
      onBackPressed = onBackPressed,
      onNavigateToOpenTicket = { viewModel.setUiEvent(UiEvent.OpenTicket) }
    )
  }
}

/**
 * This composable holds no state and never touches the view model. Both actions arrive as lambdas
 * from the caller.
 */
@Composable
private fun BaggageTrackingHelpContent(
  onBackPressed: () -> Unit,
  onNavigateToOpenTicket: () -> Unit
) {
  // The empty bottomBar reserves no space. The scaffold's paddingValues are applied to the column
  // so the content starts below the flat gray top bar.
  Scaffold(
    topBar = {
      IberiaTopBar(
        model = IberiaTopBarModel(
          title = UiText.StringResource(R.string.title_baggage_tracking_something_wrong),
          navigationIcon = {
            BackButton(onClick = { onBackPressed() })
          }
        ),
        style = CustomTopBarStyle.FlatGray
      )
    },
    bottomBar = {},
    containerColor = ibColorGrey100
  ) { paddingValues ->
    Column(
      modifier = Modifier
        .padding(paddingValues)
        .fillMaxWidth()
        .fillMaxHeight()
    ) {
      // A tap anywhere on the card, not only on its link text, calls onNavigateToOpenTicket.
      CardWithLink(
        modifier = Modifier.padding(spacingRegular),
        icon = R.drawable.ic_baggage_tracking,
        title = UiText.StringResource(R.string.label_baggage_not_in_destination),
        description = UiText.StringResource(R.string.label_baggage_not_in_destination_description),
        link = UiText.StringResource(R.string.label_open_incidence),
        onClickCard = { onNavigateToOpenTicket() }
      )
      // Each information section has a white background on top of the grey scaffold container,
      // which makes it stand out as a block.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(color = ibColorWhite)
          .padding(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The icon is decorative, so it has no content description. Because padding comes after
        // size, the top spacing is taken from inside the 20 dp box, and the image draws in 20 dp
        // minus spacingSmall of height.
        Image(
          painter = painterResource(R.drawable.ic_backpack),
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .padding(top = spacingSmall)
            .align(alignment = Alignment.CenterHorizontally)
        )
        Text(
          text = stringResource(id = R.string.label_baggage_with_flaw),
          modifier = Modifier.padding(spacingMedium),
          style = headlineMedium,
          textAlign = TextAlign.Center
        )
        Text(
          text = stringResource(id = R.string.label_baggage_with_flaw_description),
          style = bodySmall,
          textAlign = TextAlign.Center
        )
      }
      // The dashed separator sits between the two white sections and spans the column's width.
      DashLineSeparator(color = ibColorGrey200)
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(color = ibColorWhite)
          .padding(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The three icons are laid out side by side, and the row is centered as a group. Each icon
        // gets the same shrink from 20 dp as the single icon above.
        Row(
          modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          Image(
            painter = painterResource(R.drawable.ic_baggage_bicycle),
            contentDescription = null,
            modifier = Modifier
              .size(20.dp)
              .padding(top = spacingSmall)
          )
          Image(
            painter = painterResource(R.drawable.ic_special_equipment_24dp),
            contentDescription = null,
            modifier = Modifier
              .size(20.dp)
              .padding(top = spacingSmall)
          )
          Image(
            painter = painterResource(R.drawable.ic_baggage_ski),
            contentDescription = null,
            modifier = Modifier
              .size(20.dp)
              .padding(top = spacingSmall)
          )
        }
        // This title uses the same padding and style as the first section's title, so both
        // sections look alike.
        Text(
          text = stringResource(id = R.string.title_special_baggage_tracking),
          modifier = Modifier.padding(spacingMedium),
          style = headlineMedium,
          textAlign = TextAlign.Center
        )
        Text(
          text = stringResource(id = R.string.body_special_baggage_tracking),
          style = bodySmall,
          textAlign = TextAlign.Center
        )
      }
    }
  }
}

/**
 * The preview calls the content composable with no-op callbacks, so it needs no Hilt view model
 * and no lifecycle.
 */
@PreviewLightDark
@Composable
private fun ScreenPreview() {
  BaggageTrackingHelpContent(
    onBackPressed = {},
    onNavigateToOpenTicket = {}
  )
}
