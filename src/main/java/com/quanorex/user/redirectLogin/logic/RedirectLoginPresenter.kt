/*
 * Presenter for the social sign-in redirect screen. It reads the current sign-in case and flow
 * from the shared UserState on each access. It turns any failed request into one error message on
 * the attached view. The view must call onAttach before the presenter is used, because afterAttach
 * is what creates the state holder. hasRequiredState always reports true.
 */
package com.quanorex.user.redirectLogin.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.redirectLogin.ui.RedirectLoginViewController
import javax.inject.Inject

class RedirectLoginPresenter @Inject constructor(
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val userState: UserState,
    private val localDataSource: UserLocalDataSource,
    private val localizationUtils: LocalizationUtils,
    private val networkUtils: NetworkUtils,
    private val ibSalesforceMarketing: IBSalesforceMarketing,
    private val memberRepository: MemberRepository
) : BasePresenter<RedirectLoginViewController>() {

    /**
     * Created only in afterAttach, so reading it before the first attach throws.
     */
    lateinit var presenterState: RedirectLoginPresenterState

    /**
     * The activity sets this to true whenever the flow is anything but Flow.USER, including null.
     */
    var isBooking: Boolean = false

    override fun afterAttach() {
        super.afterAttach()
        // Each attach replaces any earlier state with a fresh one holding an empty string.
        presenterState = RedirectLoginPresenterState("")
    }

    override fun afterReattach() {
        super.afterReattach()
    }

    /**
     * Not cached here, so a change in UserState shows up on the next read.
     */
    val case: Constants.SocialNetwork.Case?
        get() = userState.caseLoginRegister

    val flow: Flow?
        get() = userState.flowLoginRegister

    /**
     * Every HTTP client error, whatever its type, becomes the same invalid-email message; without
     * an attached view nothing is shown.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        if (view != null) {
            view!!.showError(
                localizationUtils.get(R.string.alert_message_email_invalid_v2)
            )
        }
    }

    override fun hasRequiredState(): Boolean {
        return true
    }
}
