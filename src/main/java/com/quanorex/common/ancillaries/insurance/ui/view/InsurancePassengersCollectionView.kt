/*
 * A collection view of FormNavigationItemView items over String data, shown in one row. afterInit
 * replaces the layout manager with a horizontal, non-reversed LinearLayoutManager, so the items
 * are laid out and scroll sideways.
 */
package com.quanorex.common.ancillaries.insurance.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.core.ui.views.collection.ImpCollectionView

class InsurancePassengersCollectionView: ImpCollectionView<FormNavigationItemView, String> {
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

	override fun afterInit() {
		layoutManager = LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false)
	}
}
