/*
 * Defines the view contract through which a list of display texts reaches the health statement
 * screen.
 */
package com.quanorex.common.healthStatement.ui

import com.quanorex.core.ui.base.BaseViewController

interface HealtStatementController : BaseViewController {
    fun update(model: List<CharSequence>)
}
