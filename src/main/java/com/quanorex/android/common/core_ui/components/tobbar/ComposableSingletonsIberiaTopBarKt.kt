/*
 * Keeps composable lambdas as fields of one object, so each is allocated once and shared across
 * calls. One lambda stacks a full-size Box with two IberiaTopBar instances titled "Buscar Vuelos":
 * the first has a back button and an up action, and the second has the back button only. Another
 * shows a long title in FlatGray style. The remaining fields supply the button slots those bars
 * receive, and the last three are not referenced inside this object.
 */
package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.button.topbar.FilterButton
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.asUiText

public object `ComposableSingletons$IberiaTopBarKt` {
  /**
   * Empty content slot: invoking it emits nothing.
   */
  @get:JvmName("getLambda\$2048528013\$ui_productionRelease")
  internal val `lambda$2048528013`: @Composable () -> Unit = {
  }

  @get:JvmName("getLambda\$10596847\$ui_productionRelease")
  internal val `lambda$10596847`: @Composable RowScope.() -> Unit = {
  }

  @get:JvmName("getLambda\$_419407689\$ui_productionRelease")
  internal val `lambda$-419407689`: @Composable () -> Unit = {
    BackButton(onClick = {})
  }

  @get:JvmName("getLambda\$1526354222\$ui_productionRelease")
  internal val `lambda$1526354222`: @Composable RowScope.() -> Unit = {
    UpButton(onClick = {})
  }

  /**
   * A second, separate back-button lambda, used as the navigation slot of the bar that has no
   * actions argument.
   */
  @get:JvmName("getLambda\$1701518112\$ui_productionRelease")
  internal val `lambda$1701518112`: @Composable () -> Unit = {
    BackButton(onClick = {})
  }

  /**
   * Omitting style here makes both bars fall back to the style parameter's default value, unlike
   * the FlatGray example further down.
   */
  @get:JvmName("getLambda\$1901233885\$ui_productionRelease")
  internal val `lambda$1901233885`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize())
    IberiaTopBar(
      model = IberiaTopBarModel(
            "Buscar Vuelos".asUiText(),
            navigationIcon = `lambda$-419407689`,
            actions = `lambda$1526354222`
      )
    )
    IberiaTopBar(
      model = IberiaTopBarModel(
            "Buscar Vuelos".asUiText(),
            navigationIcon = `lambda$1701518112`
      )
    )
  }

  @get:JvmName("getLambda\$_1931977955\$ui_productionRelease")
  internal val `lambda$-1931977955`: @Composable () -> Unit = {
    BackButton(onClick = {})
  }

  @get:JvmName("getLambda\$884537478\$ui_productionRelease")
  internal val `lambda$884537478`: @Composable RowScope.() -> Unit = {
    UpButton(onClick = {})
  }

  /**
   * Pairs a title long enough to exceed typical bar width with the FlatGray style, alongside back
   * and up buttons.
   */
  @get:JvmName("getLambda\$_201279561\$ui_productionRelease")
  internal val `lambda$-201279561`: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize())
    IberiaTopBar(
      model = IberiaTopBarModel(
            "Lorem ipsum dolor sit amet consectetur adipiscing elit".asUiText(),
            navigationIcon = `lambda$-1931977955`,
            actions = `lambda$884537478`
      ), style = CustomTopBarStyle.FlatGray
    )
  }

  /**
   * Ignores its String argument. It draws the red plane drawable filling the available space and
   * tints it with ibColorPrimaryRed500. The null content description marks the icon as decorative
   * for accessibility services.
   */
  @get:JvmName("getLambda\$137841945\$ui_productionRelease")
  internal val `lambda$137841945`: @Composable (String) -> Unit = {
    val modifier = Modifier.fillMaxSize()
    Icon(painter = painterResource(R.drawable.ic_plane_red), contentDescription =
        null, modifier = modifier, tint = ibColorPrimaryRed500)
  }

  @get:JvmName("getLambda\$527940506\$ui_productionRelease")
  internal val `lambda$527940506`: @Composable () -> Unit = {
    BackButton(onClick = {})
  }

  /**
   * Filter button with a count of zero and an empty trailing click lambda.
   */
  @get:JvmName("getLambda\$_950511357\$ui_productionRelease")
  internal val `lambda$-950511357`: @Composable RowScope.() -> Unit = {
    FilterButton(filtersCount = 0) { }
  }
}
