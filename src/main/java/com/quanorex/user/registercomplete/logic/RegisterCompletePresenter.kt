/*
 * Drives the registration result screen. afterAttach pushes the user's name, email and member id
 * to the view. A result type string such as "SUCCESS_LONG_ENROL" then selects the icon, title,
 * message, visibility flags, button models and button-1 navigation through independent lookups,
 * and checkType can map long success types to short ones for IB Zero users. The continue flow
 * loads personal data behind a loading indicator, stores it in userState and then navigates.
 */
package com.quanorex.user.registercomplete.logic

import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.registercomplete.ui.RegisterCompleteViewController

import javax.inject.Inject

class RegisterCompletePresenter @Inject constructor(
    val userState: UserState,
    val commonsManager: CommonsManager,
    val userManager: UserManager,
    val userStorageService: UserStorageService,
    val localizationUtils: LocalizationUtils
) : BasePresenter<RegisterCompleteViewController>() {
    /**
     * Each lookup method takes its own type parameter, so none of them reads this fixed value.
     */
    val type: String = "FAILURE_GENERIC"
    /**
     * Returns true unconditionally, so this presenter places no state precondition on attaching.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        // The email comes from stored user info first, then userState.email, then the contact
        // details email; it is null only when all three are null.
        getView()?.update(
            userState.userRegisterName,
            userStorageService.getUserInfo()?.email ?: userState.email
            ?: userState.contactDetails?.email,
            userStorageService.memberId
        )
    }

    /**
     * All four success types and any unknown string, including an empty one, get the green tick;
     * only the five failure types get the info icon.
     */
    fun getIconType(type: String) = when (type) {
        "SUCCESS_SHORT_ENROL" -> R.drawable.ic_tick_green
        "SUCCESS_SHORT_ENROL_RRSS" -> R.drawable.ic_tick_green
        "SUCCESS_LONG_ENROL" -> R.drawable.ic_tick_green
        "SUCCESS_LONG_ENROL_RRSS" -> R.drawable.ic_tick_green
        "FAILURE_GENERIC" -> R.drawable.ic_info_black
        "FAILURE_LONG_ENROL" -> R.drawable.ic_info_black
        "FAILURE_SHORT_ENROL" -> R.drawable.ic_info_black
        "FAILURE_LONG_EMAIL_ALREADY" -> R.drawable.ic_info_black
        "FAILURE_SHORT_EMAIL_ALREADY" -> R.drawable.ic_info_black
        else -> R.drawable.ic_tick_green

    }

    /**
     * Only the short success types, plain or RRSS, report an upgrade; checkType turns an IB Zero
     * user's long successes into exactly these.
     */
    fun isUpgradeAvailable(type: String) =
        (type == "SUCCESS_SHORT_ENROL" || type == "SUCCESS_SHORT_ENROL_RRSS")

    /**
     * True for both RRSS success variants, whether long or short.
     */
    fun getVisibilityContinueRRSS(type: String) =
        (type == "SUCCESS_LONG_ENROL_RRSS" ||
                type == "SUCCESS_SHORT_ENROL_RRSS")


    /**
     * Three failure types return fixed Spanish text instead of a localized resource, the
     * email-already types share the invalid-user string, and unknown types get the zero-success
     * title.
     */
    fun getMessageTitleType(type: String) = when (type) {
        "SUCCESS_SHORT_ENROL" -> localizationUtils.get(R.string.label_user_ib_zero_register_success)
        "SUCCESS_SHORT_ENROL_RRSS" ->   localizationUtils.get(R.string.label_user_ib_zero_register_success)
        "SUCCESS_LONG_ENROL" -> localizationUtils.get(R.string.label_user_ib_plus_register_success)
        "SUCCESS_LONG_ENROL_RRSS" -> localizationUtils.get(R.string.label_user_ib_plus_register_success)
        "FAILURE_GENERIC" -> "Lo sentimos, parece que algo no ha ido bien"
        "FAILURE_LONG_ENROL" -> "Lo sentimos, parece que algo no ha ido bien"
        "FAILURE_LONG_EMAIL_ALREADY" ->  localizationUtils.get(R.string.label_invalid_user_exists)
        "FAILURE_SHORT_ENROL" ->  "Lo sentimos, parece que algo no ha ido bien"
        "FAILURE_SHORT_EMAIL_ALREADY" ->  localizationUtils.get(R.string.label_invalid_user_exists)
        else ->  localizationUtils.get(R.string.label_user_ib_zero_register_success)
    }

    /**
     * All four success types share the mail-sent message, and unknown types fall back to a title
     * string rather than a message string.
     */
    fun getMessageType(type: String) = when (type) {
        "SUCCESS_SHORT_ENROL" ->  localizationUtils.get(R.string.label_user_register_success_mail_send)
        "SUCCESS_SHORT_ENROL_RRSS" ->  localizationUtils.get(R.string.label_user_register_success_mail_send)
        "SUCCESS_LONG_ENROL" ->  localizationUtils.get(R.string.label_user_register_success_mail_send)
        "SUCCESS_LONG_ENROL_RRSS" ->  localizationUtils.get(R.string.label_user_register_success_mail_send)
        "FAILURE_GENERIC" ->  localizationUtils.get(R.string.alert_message_generic_error)
        "FAILURE_LONG_ENROL" -> "Se ha producido un error\nInténtalo de nuevo más tarde, muchas gracias."
        "FAILURE_LONG_EMAIL_ALREADY" ->  localizationUtils.get(R.string.label_invalid_user_exists)
        "FAILURE_SHORT_ENROL" -> "Se ha producido un error\nInténtalo de nuevo más tarde, muchas gracias."
        "FAILURE_SHORT_EMAIL_ALREADY" ->  localizationUtils.get(R.string.label_invalid_user_exists)
        else ->  localizationUtils.get(R.string.label_user_ib_zero_register_success)
    }
    /**
     * GONE rather than INVISIBLE, so the number takes no layout space; after checkType an IB Zero
     * user never reaches these two types.
     */
    fun visibilityIbPlusNumber(type: String) = if (type == "SUCCESS_LONG_ENROL" ||
        type == "SUCCESS_LONG_ENROL_RRSS") View.VISIBLE else View.GONE

    /**
     * Branches are tried in order, so a LOGIN_REMAINDER origin wins even over a failure type:
     * "FAILURE_GENERIC" from "LOGIN_REMAINDER" calls initialNavigationContinue and does not finish
     * the view.
     */
    fun getNavigateButton1(type: String, typeFrom: String?) {
        when {
                typeFrom == "LOGIN_REMAINDER"->{
                getView()?.initialNavigationContinue()
            }
                type == "FAILURE_SHORT_EMAIL_ALREADY" || type == "FAILURE_LONG_EMAIL_ALREADY" ||
                type == "FAILURE_SHORT_ENROL" || type == "FAILURE_LONG_ENROL" || type == "FAILURE_GENERIC" -> {
                getView()?.finish()
            }
            !userStorageService.isUserLogged() -> {
                getView()?.navigateToLogin()
                // Unlike the failure branch, this calls an unqualified finish() rather than
                // getView()?.finish().
                finish()
            }
            else -> {
                getView()?.navigateToProfile()
            }
        }
    }

    /**
     * Here failure types are checked before LOGIN_REMAINDER, the reverse of getNavigateButton1, so
     * a failure from that origin gets the continue-as-guest label, while a success from it gets
     * the plain continue label.
     */
    fun getViewModelButton1(type: String, typeFrom: String?) : BottomControlsViewModel {
        val button1Model = when {
            type == "FAILURE_GENERIC" || type == "FAILURE_LONG_EMAIL_ALREADY" ||
                type == "FAILURE_SHORT_EMAIL_ALREADY" || type == "FAILURE_LONG_ENROL" ||
                type == "FAILURE_SHORT_ENROL"-> {
            if (typeFrom == "LOGIN_REMAINDER") {
                FieldViewModel("continue", localizationUtils.get(R.string.label_continue_as_guest), R.drawable.ic_arrow_right, true, true, true, true)
            } else {
                FieldViewModel("goToRefresh", localizationUtils.get(R.string.label_try_again_v2), R.drawable.ic_reload, true, true, true, true)
            }
        }
            typeFrom == "LOGIN_REMAINDER"->{
            FieldViewModel("continue", localizationUtils.get(R.string.button_continue), R.drawable.ic_arrow_right, true, true, true, true)
        }else -> {
            // The label depends on login status when the model is built; the id stays
            // "goDashboard" either way.
            val title =
                if (isUserLogged()) localizationUtils.get(R.string.label_go_to_my_personal_area_v2)
                else localizationUtils.get(R.string.label_login)
            FieldViewModel("goDashboard",title, R.drawable.ic_user_register, true, true, true, true)
        }
    }

        // A LOGIN_REMAINDER origin gets no home button, and the third slot of the result is always
        // null.
        val button2Model = if(typeFrom == "LOGIN_REMAINDER")null
                        else FieldViewModel("goToHome",localizationUtils.get(R.string.title_tabbar_home), R.drawable.ic_home_red, true, true, true, true)

        return BottomControlsViewModel(button1Model, button2Model, null)
    }

    fun isUserLogged() = userStorageService.isUserLogged()

    // IB Zero users are always shown the short enrolment variant
    fun checkType(type: String):String  {
        var mType = type
        // Non-IB Zero users, and all types other than the two long successes, keep the input
        // unchanged; "FAILURE_LONG_ENROL" stays as it is even for IB Zero.
        if (userStorageService.isIBZero()) {
            when {
                type == "SUCCESS_LONG_ENROL" -> mType = "SUCCESS_SHORT_ENROL"
                type == "SUCCESS_LONG_ENROL_RRSS" -> mType = "SUCCESS_SHORT_ENROL_RRSS"
                else -> mType = type
            }
        }
        return mType
    }

    fun getNavigatetoContinue() {
        getServicesForUserInfoActivity()
    }

    /**
     * Personal data is stored in userState before navigating, so the next screen can read it; on
     * error the view shows the error and the loading indicator is hidden, with no navigation.
     */
    private fun getServicesForUserInfoActivity() {
        showLoading()
        userManager.retrievePersonalData(
                {
                    userState.personalData = it
                    hideLoading()
                    getView()?.navigateToPersonaleInfo()
                },
                {
                    getView()?.showError()
                    hideLoading()
                })

    }
}
