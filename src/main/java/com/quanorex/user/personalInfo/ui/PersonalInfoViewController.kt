/*
 * Declares the contract the activity implements: one update call carrying the whole form state,
 * plus Id keys naming each editable field.
 */
package com.quanorex.user.personalInfo.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.personalInfo.logic.viewmodel.PersonalInfoViewModel

interface PersonalInfoViewController: UserBaseViewController {
    fun update(model: PersonalInfoViewModel)

    /**
     * The five CHILD_BIRTHDAY keys match the activity's five child date pickers.
     */
    enum class Id {
        NAME,
        SURNAME1,
        TYPE_DOCUMENT,
        DOCUMENT_NUMBER,
        GENDER,
        BIRTH_DATE,
        CHILD_COUNT,
        CHILD_BIRTHDAY1,
        CHILD_BIRTHDAY2,
        CHILD_BIRTHDAY3,
        CHILD_BIRTHDAY4,
        CHILD_BIRTHDAY5
    }
}
