/*
 * Once attached, collects every related-content entry keyed IMMIGRATION_REQ_INFO from the check-in
 * state and pushes their values to the view as its list.
 */
package com.quanorex.checkin.migrationForms

import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class MigrationsFormPresenter @Inject constructor(
    private val checkinState: CheckinState
) : BasePresenter<MigrationFormViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        view!!.update(build())

    }

    private fun build() : List<String> {
        // Values keep their iteration order; with no matching entries the view receives an empty
        // list.
        return checkinState.relatedContent.filter { it.key == "IMMIGRATION_REQ_INFO" }.map { it.value }
    }

    override fun hasRequiredState(): Boolean = true

}
