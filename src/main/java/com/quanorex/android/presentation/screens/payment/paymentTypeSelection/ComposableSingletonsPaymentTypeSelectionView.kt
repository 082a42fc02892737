/*
 * Prebuilt composable lambdas that assemble a static payment screen with fixed sample data and
 * no-op handlers. The Scaffold lambda at the end takes the top-bar lambda, which embeds the
 * back-button lambda, and the content lambda. Object properties initialize in declaration order,
 * so each lambda is declared above any lambda that reads it.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.flight.FlightHeader
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.footer.deprecated.PriceFooter
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Covers the empty `{ }` click handlers below.
 */
@Suppress("EmptyFunctionBlock")
object `ComposableSingletons$PaymentTypeSelectionViewKt` {
  /**
   * The RowScope receiver limits this to Row-based slots, such as a button's content.
   */
  internal val `lambda$-1259011016`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_ok))
  }
  /**
   * The back button does nothing when clicked; it serves only as the top bar's navigation icon.
   */
  internal val `lambda$-363456815`: @Composable () -> Unit = {
    BackButton { }
  }
  /**
   * Reads the back-button lambda above; moving that declaration below this one would leave it
   * uninitialized when read.
   */
  internal val `lambda$-354903552`: @Composable () -> Unit = {
    IberiaTopBar(model = IberiaTopBarModel(title = UiText.StringResource(R.string.title_payment), navigationIcon = `lambda$-363456815`), style = CustomTopBarStyle.FlatWhite, modifier = (Modifier))
  }
  /**
   * Applies the Scaffold's PaddingValues first so the content starts below the top bar.
   */
  internal val `lambda$-181513753`: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
    Column(modifier = (Modifier.padding(it).fillMaxHeight().background(ibColorGrey100)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Column(modifier = (Modifier.verticalScroll(rememberScrollState()).background(ibColorGrey100)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        FlightHeader(model = FlightHeaderUiModel(departure = "MAD", arrival = "BCN", isRoundTrip = false)) { }
      }
      // In a Column, fillMaxHeight takes the height left under the header, and Bottom arrangement
      // pins the footer to its bottom edge.
      Column(modifier = (Modifier.fillMaxHeight()), verticalArrangement = Arrangement.Bottom) {
        PriceFooter(onButtonClick = { }, onArrowClick = { }, price = "0€")
      }
    }
  }
  /**
   * Puts the top-bar and content lambdas into the Scaffold with the same grey background.
   */
  internal val `lambda$-1847353243`: @Composable () -> Unit = {
    Scaffold(topBar = `lambda$-354903552`, backgroundColor = ibColorGrey100, content = `lambda$-181513753`)
  }
}
