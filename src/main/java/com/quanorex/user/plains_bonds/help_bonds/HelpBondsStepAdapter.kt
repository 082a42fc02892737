/*
 * Feeds tutorial step views to a ViewPager. getCount is the number of step models, and getView
 * returns a HelpBondsStepItemView for a position, bound to that position's model.
 */
package com.quanorex.user.plains_bonds.help_bonds

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorex.core.ui.adapters.ViewPagerAdapter

class HelpBondsStepAdapter(
    var context: Context,
    var tutorialStepViewModels: List<HelpBondsStepViewModel>
) : ViewPagerAdapter() {
    /**
     * Caches step views by list index, so revisiting a page rebinds an existing view instead of
     * inflating another.
     */
    private val stepsViews: MutableList<HelpBondsStepItemView> = mutableListOf()

    override fun getView(position: Int, pager: ViewPager): View {
        if (position > stepsViews.size - 1) {
            val stepView = HelpBondsStepItemView(context)
            stepsViews.add(stepView)
        }

        val stepView = if (position > stepsViews.size - 1) {
            HelpBondsStepItemView(context)
        } else {
            stepsViews[position]
        }
        stepView.bind(tutorialStepViewModels[position])

        return stepView
    }

    fun update(viewModel: List<HelpBondsStepViewModel>) {

    }

    override fun getCount(): Int = tutorialStepViewModels.size

}
