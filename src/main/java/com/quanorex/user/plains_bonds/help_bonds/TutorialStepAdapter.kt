/*
 * Feeds a ViewPager one TutorialStepItemView per TutorialStepViewModel, reusing views cached by
 * position in stepsViews and binding each to the model at the same index.
 */
package com.quanorex.user.plains_bonds.help_bonds

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorex.core.ui.adapters.ViewPagerAdapter

class TutorialStepAdapter(var context: Context,
                          var tutorialStepViewModels: MutableList<TutorialStepViewModel>) : ViewPagerAdapter() {

    private val stepsViews = mutableListOf<TutorialStepItemView>()

    override fun getView(position: Int, pager: ViewPager): View {

        if (position > stepsViews.size - 1) {
            stepsViews.add(TutorialStepItemView(context))
        }

        // Only one view is added above, so a position further ahead (for example 4 with two cached
        // views) gets a new view that is not cached.
        val view = if (position > stepsViews.size - 1) {
            TutorialStepItemView(context)
        } else {
            stepsViews[position]
        }

        view.bind(tutorialStepViewModels[position])
        return view
    }

    override fun getCount(): Int{
        return tutorialStepViewModels.size
    }

    fun update(viewModel: MutableList<TutorialStepViewModel>) {

    }
}
