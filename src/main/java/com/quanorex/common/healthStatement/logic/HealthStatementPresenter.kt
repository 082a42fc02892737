/*
 * After a HealthStatementController view attaches, builds the health statement's seven paragraphs
 * from string resources through localizationUtils.getStringWithBold. It then pushes them to the
 * view in a single update call.
 */
package com.quanorex.common.healthStatement.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.healthStatement.ui.HealtStatementController
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class HealthStatementPresenter @Inject constructor(
    private val localizationUtils: LocalizationUtils
) : BasePresenter<HealtStatementController>() {

    override fun afterAttach() {
        super.afterAttach()
        // The add order is the display order: four points, then remember, then extra, then desc_1.
        val listOfTexts = mutableListOf<CharSequence>()
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_point1)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_point2)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_point3)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_point4)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_remember)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_extra)))
        listOfTexts.add(localizationUtils.getStringWithBold(listOf(R.string.label_health_statement_desc_1)))
        // view!! relies on afterAttach running only while a view is attached.
        view!!.update(listOfTexts)
    }

    /**
     * Always true, so the presenter needs no earlier state before it attaches.
     */
    override fun hasRequiredState(): Boolean = true
}
