/*
 * Presents a screen with two navigation actions. On attach it sends a view event and gives the
 * view its button models. Both click handlers only forward navigation to the view, and the
 * presenter holds no state of its own.
 */
package com.quanorex.user.aviosNotAnnotated.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedSentViewModelBuilder
import com.quanorex.user.aviosNotAnnotated.ui.AviosNotAnnotatedSentController
import javax.inject.Inject

class AviosNotAnnotatedSentPresenter @Inject constructor(val mViewModelBuilder: AviosNotAnnotatedSentViewModelBuilder, val ibAnalyticsManager: IBAnalyticsManager) :
        BasePresenter<AviosNotAnnotatedSentController>() {
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()
        ibAnalyticsManager.sendViewEvent("avios no anotados error")
        // The builder takes no input, so each attach passes the same kind of model. Nothing is
        // configured while no view is attached.
        view?.initButtons(mViewModelBuilder.build())
    }

    fun onGoToMyPersonalAreaClicked() {
        view?.onGoToMyPersonalArea()
    }

    fun onGoToNewAvioNotAnnotated() {
        view?.onGoToNewAvioNotAnnotated()
    }
}
