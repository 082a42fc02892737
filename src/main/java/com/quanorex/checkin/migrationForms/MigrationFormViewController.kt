/*
 * Contract for a screen that shows migration-form entries as a list of strings.
 */
package com.quanorex.checkin.migrationForms

import com.quanorex.core.ui.base.BaseViewController

interface MigrationFormViewController: BaseViewController {
    fun update(viewModel: List<String>)
}
