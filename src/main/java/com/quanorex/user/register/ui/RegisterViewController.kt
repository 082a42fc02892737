/*
 * Declares what a registration screen must support: Id names each form field so scrollTo can
 * target one, update pushes a fresh RegisterViewModel, and the other two calls report success or
 * request navigation.
 */
package com.quanorex.user.register.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.register.logic.viewmodel.RegisterViewModel

interface RegisterViewController : UserBaseViewController {

    enum class Id {
        GENDER,
        NAME,
        SURNAME1,
        SURNAME2,
        DOCTYPE,
        DOCNUM,
        NATIONALITY,
        BIRTHDATE,
        EMAIL,
        PHONE_CODE,
        PHONE,
        COUNTRY,
        ADDRESS,
        NUMBER,
        FLOOR,
        CITY,
        ZIPCODE,
        STATE,
        REGION,
        PIN,
        NEWSLETTER,
        TERMS
    }

    fun update(viewModel: RegisterViewModel)
    fun scrollTo(field: Id)
    fun onRegisterSuccess()
    fun navigateToIberiaKids()

}
