/*
 * Declares what the contact info presenter can call on its screen, and the ids that key field
 * updates and validation results.
 */
package com.quanorex.user.contactData.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModel

interface ContactInfoViewController: BaseViewController {
    enum class Id { EMAIL, PHONE, PHONE_PREFIX }

    fun update(viewModel: ContactInfoViewModel)
}
