/*
 * Pages the step models in a ViewPager, building one TutorialStepItemView per position and caching
 * it for reuse. getCount() comes from the model list, and each getView() call rebinds the cached
 * view to its model.
 */
package com.quanorex.common.biometric.walkthrough

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorex.core.ui.adapters.ViewPagerAdapter

class TutorialStepAdapter(
    var context: Context,
    var tutorialStepViewModels: List<TutorialStepViewModel>
) : ViewPagerAdapter() {

    private val stepsViews = mutableListOf<TutorialStepItemView>()

    override fun getView(position: Int, pager: ViewPager): View {

        // In order, position 0 with an empty cache gives 0 > -1, so a view is added and then read
        // back as stepsViews[0].
        if (position > stepsViews.size - 1) {
            val view = TutorialStepItemView(context)
            stepsViews.add(view)
        }
        val view = if (position > stepsViews.size -1) {
            TutorialStepItemView(context)
        } else {
            stepsViews[position]
        }
        // Binding on every request keeps a reused view showing the model for its position.
        view.bind(tutorialStepViewModels[position])

        return view
    }

    override fun getCount(): Int {
        return tutorialStepViewModels.size
    }

    fun update(viewModel: List<TutorialStepViewModel>) {

    }
}
