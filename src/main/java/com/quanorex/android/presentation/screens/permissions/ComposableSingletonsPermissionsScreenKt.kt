/*
 * Holds single, process-wide instances of row-scoped composable content that render the
 * permissions screen's button labels. Each value wraps a Text that reads a string resource and
 * applies a theme text style. Two pairs render the same negative and positive labels as separate
 * instances, each with its own key, and the last renders a centered small bold label.
 */
package com.quanorex.android.presentation.screens.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.buttonNegative
import com.quanorex.android.common.core_ui.theme.buttonPositive
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PermissionsScreenKt` {
	/**
	 * Negative label: the button_no string in the buttonNegative style, matching the later value
	 * that also uses button_no.
	 */
	val `lambda$-938818925` = composableLambdaInstance(-938818925, false, @Composable fun RowScope.() {
		
		Text(text = stringResource(R.string.button_no),style = buttonNegative)
		
	}) as Function3<RowScope, Composer, Int, Unit>
	
	/**
	 * Positive label: the button_yes string in buttonPositive, paired with the negative label
	 * above.
	 */
	val `lambda$-1163804100` = composableLambdaInstance(-1163804100, false, @Composable fun RowScope.() {
		
		Text(text =  stringResource(R.string.button_yes),style = buttonPositive)
		
	}) as Function3<RowScope, Composer, Int, Unit>
	
	val `lambda$104969044` = composableLambdaInstance(104969044, false, @Composable fun RowScope.() {
		
		Text(text = stringResource(R.string.button_no),style = buttonNegative)
		
	}) as Function3<RowScope, Composer, Int, Unit>
	
	val `lambda$-120016131` = composableLambdaInstance(-120016131, false, @Composable fun RowScope.() {
		
		Text(text = stringResource(R.string.button_yes),style = buttonPositive)
		
	}) as Function3<RowScope, Composer, Int, Unit>
	
	val `lambda$175196621` = composableLambdaInstance(175196621, false, @Composable fun RowScope.() {
		
		// Unlike the yes/no labels, this one sets TextAlign.Center, which only has a visible
		// effect when the text is narrower than its box or wraps over several lines.
		Text(text = stringResource(R.string.button_alert_later_flex_covid),style = labelSmallBoldMid, textAlign = TextAlign.Center)
		
	}) as Function3<RowScope, Composer, Int, Unit>
	
}
