/*
 * Declares what a registration screen must offer its logic: receiving an EnrollmentViewModel,
 * navigating to policy, terms, social-login and result screens, toggling the complete form and
 * scrolling to a field named by Id. The companion holds two fixed lists of two-letter country
 * codes, and every code in the first list also appears in the second.
 */
package com.quanorex.user.register.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.register.logic.viewmodel.EnrollmentViewModel

interface EnrollmentViewController: UserBaseViewController {

    /**
     * Each constant names one input of the enrollment form; scrollTo takes one of these to choose
     * its target.
     */
    enum class Id {
        INVITATION_CODE,
        NAME,
        LAST_NAME,
        SECOND_NAME,
        EMAIL,
        PASSWORD,
        OVER_18,
        COMMUNICATIONS,
        TERMS_AND_CONDITIONS,
        AS_IB_PLUS,
        AS_IB_PLUS_RRSS
    }

    fun update(viewModel: EnrollmentViewModel)
    fun navigateToPolicy()
    fun navigateToTerms()
    fun navigateToTermsZero()
    fun navigateToRedirectRegisterFacebook()
    fun navigateToRedirectRegisterGoogle()
    fun navigateToRegisterWithRRSS(authorizationUrl: String)
    fun navigateToIberiaKids()
    /**
     * socialMediatype defaults to an empty string, so callers may pass only the type.
     */
    fun onEnrollmentSuccess(type: String, socialMediatype: String = "")
    fun onAlreadyEmail(type: String)
    fun upgradeSuccess()
    fun navigateToErrors(userIsAlready: Boolean)
    fun showOrHideCompleteForm(isIbPlus: Boolean)
    fun scrollTo(field: EnrollmentViewController.Id)


    companion object {
        val VALID_COUNTRIES_TO_USE_REGION = listOf("CA", "AR", "BR")
        val VALID_COUNTRIES_TO_CHECK_PROVINCES = listOf("ES", "US", "CA", "AR", "BR")

    }
}
