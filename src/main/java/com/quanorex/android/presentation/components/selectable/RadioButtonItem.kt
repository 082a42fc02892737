/*
 * Draws one selectable list row: an optional icon, a title with an optional subtitle, and
 * IberiaRadioButton at the trailing end, with LineSeparator underneath. The padded inner row is
 * the tap target, and taps reach onSelected only when enabled is true. No selection state is kept
 * here. The caller passes selected and must change it in onSelected before the row redraws as
 * chosen. A preview renders one enabled, selected row inside IberiaTheme.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.subtitleMedium
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Nothing here toggles selected. With onSelected null, or with enabled false, a tap changes
 * nothing.
 */
@Composable
fun RadioButtonItem(
    modifier: Modifier = Modifier,
    value: String,
    subTitle: String? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    selected: Boolean,
    onSelected: (() -> Unit)?,
){
   Column(
       modifier = modifier,
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start) {
       Row(
           modifier = Modifier
               .fillMaxWidth()
               .padding(horizontal = spacingSmall, vertical = spacingLarge)
               .noRippleClickable {
                   // Taps are still received when disabled, but they are dropped here instead of
                   // reaching the callback.
                   if (enabled)
                       onSelected?.invoke()
               },
           horizontalArrangement = Arrangement.SpaceBetween,
           verticalAlignment = Alignment.CenterVertically
       ) {
           Row(
               modifier = Modifier,
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.Top,
           ) {
               // With icon null, no image is drawn, and both texts switch their start padding from
               // spacingMedium to spacingSemiLarge.
               icon?.let {
                   Image(
                       painter = painterResource(id = it),
                       contentDescription = null,
                       modifier = Modifier
                           .padding(start = spacingMedium, top = 0.dp, bottom = 0.dp, end = 0.dp)
                           .size(dimenRegular),
                   )
               }
               Column(
                   modifier = Modifier,
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start) {
                   Text(
                       text = value,
                       modifier = Modifier
                           .padding(
                               start = if(icon == null) spacingSemiLarge else spacingMedium,
                               top = 0.dp,
                               bottom = 0.dp,
                               end = 0.dp)
                           ,
                       style = labelLarge
                           .copy(
                               color = grayDarker,
                               fontSize = fontSize2XS
                           )
                   )
                   // Uses the same start-padding rule as the title, so both lines begin at the
                   // same horizontal offset whether or not there is an icon.
                   subTitle?.let {
                       Text(
                           text = it,
                           modifier = Modifier
                               .padding(
                                   start = if(icon == null) spacingSemiLarge else spacingMedium,
                                   top = 0.dp,
                                   bottom = 0.dp,
                                   end = 0.dp)
                               ,
                           style = subtitleMedium.copy(
                               fontSize = fontSize2XS
                           )
                       )
                   }
               }
           }

           // The row uses SpaceBetween, so the button sits at the trailing edge. It receives only
           // the enabled and selected flags and no handler, so taps on the row select it through
           // the row's clickable.
           IberiaRadioButton(enabled,selected)
       }

       // Sits in the outer column, outside the clickable row and its padding, so tapping the
       // separator does not call onSelected.
       LineSeparator()
   }
}

/**
 * Passes an empty lambda for onSelected, so tapping in the preview leaves selected at true.
 */
@Composable
@Preview
fun PrevRadioButtonItem(){
   IberiaTheme {
      RadioButtonItem(
         value = "Seats and extras",
         subTitle = "Choose your seat and add incremental offers to your booking.",
         enabled = true,
         selected = true,
         onSelected = {}
      )
   }
}
