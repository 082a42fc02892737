/*
 * Holds one composable lambda that draws the red help drawable; it is a top-level value, so it is
 * built once and every place that references it shares the same instance.
 */
package com.quanorex.android.common.core_ui.components.forms.form

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

// Help icon shown next to grouped input fields
internal val helpIconLambda = composableLambdaInstance(-1471115174, false, @Composable {
    // A null contentDescription marks the icon as decorative for accessibility, and tint recolours
    // the drawable with ibColorPrimaryRed500.
    Icon(
      painter = painterResource(R.drawable.ic_help_red),
      contentDescription = null,
      modifier = Modifier,
      tint = ibColorPrimaryRed500
    )
})
