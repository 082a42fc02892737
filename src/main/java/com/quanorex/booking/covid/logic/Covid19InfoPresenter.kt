/*
 * A presenter for a base view controller that adds no behavior of its own: attaching only runs the
 * base step, and it always reports that it has its required state.
 */
package com.quanorex.booking.covid.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseViewController

class Covid19InfoPresenter : BasePresenter<BaseViewController>() {

	override fun afterAttach() {
		super.afterAttach()
	}

	override fun hasRequiredState() = true
}
