/*
 * Finishes a login that returns through a browser redirect: it pulls OAuth tokens out of the
 * callback URL, stores them, loads the full user profile and hands a result back to the view.
 * setTokens parses and stores the token, then calls loginContinue. loginContinue asks UserManager
 * for the complete user. On success, continueLoginProcess stores the user and
 * navigateToProfileOrMail sets an OK result carrying presenterState.state and the login case. On
 * failure, the branch taken depends on the login case and the error type: the screen finishes
 * silently, opens the blocked-user screen, or shows an error dialog. presenterState is created in
 * afterAttach, so setTokens must only be called after the presenter is attached.
 */
package com.quanorex.user.login.logic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.datasource.user.UserLocalDataSource
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.responses.GetCompleteUserResponse
import com.quanorex.core.net.responses.OauthTokenResponse
import com.quanorex.core.net.utils.HttpClientErrorPrinter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.redirectLogin.logic.RedirectLoginPresenterState
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import com.quanorex.user.redirectLogin.ui.RedirectLoginViewController
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedirectLoginPresenter @Inject
constructor(private val userManager: UserManager,
            private val userStorageService: UserStorageService,
            private val userState: UserState,
            private val localDataSource: UserLocalDataSource,
            private val localizationUtils: LocalizationUtils,
            private val networkUtils: NetworkUtils,
            private val ibSalesforceMarketing: IBSalesforceMarketing,
            private val memberRepository: MemberRepository) : BasePresenter<RedirectLoginViewController>() {

  // Only read when the profile load fails with UserLockedError: when false, every lock type opens
  // the blocked-user screen; when true, a BT lock shows the temporary-block dialog and any other
  // type shows the permanent-block dialog.
  var isBooking : Boolean  = false

  override fun afterAttach() {
    super.afterAttach()
    presenterState = RedirectLoginPresenterState("")
  }


  // Assigned with an empty state in afterAttach; reading it before attach throws
  // UninitializedPropertyAccessException.
  lateinit var presenterState: RedirectLoginPresenterState



  //region =========PROPERTIES=================


  val case : Constants.SocialNetwork.Case? get() = userState.caseLoginRegister

  val flow : Flow? get() = userState.flowLoginRegister



  //endregion

  override fun afterReattach() {
    super.afterReattach()
  }



  //region =========ACTIONS=====================

  fun setTokens(urlBefore : String) {
    // The tokens arrive in the URL fragment; turning it into a query lets Uri parse them
    var url = urlBefore.replace("#", "?")

    var token: String = Uri.parse(url).getQueryParameter("access_token") ?: ""
    var refresh_token: String = Uri.parse(url).getQueryParameter("refresh_token") ?: ""
    // A missing state falls back to "3". Only its first character is kept, so "2xyz" gives "2"; a
    // state parameter that is present but empty makes substring throw.
    var state: String = Uri.parse(url).getQueryParameter("state")?: "3"
            val state_short = state.substring(0,1)
    var plus :String = Uri.parse(url).getQueryParameter("ibplus") ?: "false"

    if(plus.equals("true")) {

    }


    presenterState.state =  state_short
    // Only the access token is URL-decoded; the refresh token is stored as parsed.
    val decodedToken = URLDecoder.decode(token, "UTF-8")
    userStorageService.storeOauth2TokenSalesforce(OauthTokenResponse(decodedToken, 7200, refresh_token, 7200).toDomain(OauthTokenType.PASSWORD))

    // The token must be stored first, because the profile request below relies on the stored
    // session.
    loginContinue()
  }


  fun loginContinue() {
    userManager.getUserCompleteInfo(
            { continueLoginProcess(userStorageService.completeUserResponse) },
            { e ->
                when(userState.caseLoginRegister){
                    // For these four register cases, any failure logs out and finishes right away;
                    // return@getUserCompleteInfo exits the error lambda, so no loading is hidden
                    // and no error is shown.
                    Constants.SocialNetwork.Case.REGISTER_PLUS_GOOGLE , Constants.SocialNetwork.Case.REGISTER_PLUS_FB,
                        Constants.SocialNetwork.Case.REGISTER_ZERO_GOOGLE, Constants.SocialNetwork.Case.REGISTER_ZERO_FB -> {
                        userStorageService.logout()
                        finish()
                        return@getUserCompleteInfo
                    }
                    else -> {}
                }
              hideLoading()

              if (e is UserLockedError) {

                if (!isBooking) {
                  view?.navigateToBlockedUser(e.type)
                } else if (e.type == UserLockedError.TYPE.BT) {
                  view?.showError(localizationUtils.get(R.string.label_restricted_access_v2),
                          localizationUtils.get(R.string.label_user_temporal_blocked_1) + localizationUtils.get(R.string.label_user_temporal_blocked_2) + "\n" + "UB003-02") { _ ->
                    finish()
                  }
                } else {
                 view?.showError(
                              localizationUtils.get(R.string.label_restricted_access_v2),
                              localizationUtils.get(R.string.label_user_permanent_blocked_1) + "\n" + "UB003-01" + "\n" + localizationUtils.get(R.string.label_user_permanent_blocked_2))
                      { _ ->
                    finish()
                  }
                }
              } else {
                // Errors other than a lock clear the stored session before the printed HTTP error
                // is shown; dismissing the dialog finishes the screen.
                userStorageService.logout()
                view?.showError(
                        HttpClientErrorPrinter(localizationUtils, networkUtils).printError(e)
                ) { _ ->
                  finish()
                }
              }

            })
  }

    private fun continueLoginProcess(successResponse: GetCompleteUserResponse?) {

      showLoading()

      // The coroutine starts on IO but switches straight to Main, so user storage and navigation
      // run on the main thread. The nested launch then runs the marketing login on IO, so it never
      // delays the login result.
      CoroutineScope(Dispatchers.IO).launch {
          withContext(Dispatchers.Main) {
              hideLoading()

              userStorageService.storeUser(successResponse)
              userStorageService.storeUserDataForWidget(successResponse)

              hideLoading()
              navigateToProfileOrMail()

          MainScope().launch(Dispatchers.IO) {

              ibSalesforceMarketing.login()

          }
          }
      }
    }



    //endregion

    //NAVIGATION

    internal fun navigateToProfileOrMail() {
        var intent = Intent()
        // The result Intent carries the one-character state taken in setTokens and the current
        // login/register case; both are handed to the view together with RESULT_OK.
        intent.putExtra(Constants.SocialNetwork.RESULT_STATE_KEY, presenterState.state)
        intent.putExtra(Constants.SocialNetwork.RESULT_CASE_KEY, userState.caseLoginRegister)


       view?.setLoginResult(Activity.RESULT_OK, intent)

    }

    override fun <T : HttpClientError> onGenericError(error: T) {
      // Every generic HTTP error routed here shows the same invalid-email message, whatever the
      // cause.
      view?.showError(localizationUtils.get(R.string.alert_message_email_invalid_v2))

    }


    override fun hasRequiredState(): Boolean {
      return true
    }

   fun setStoredSFToken(uricompleta: String) {

       // Splitting on '#', '&' and '=' relies on position: "cb#access_token=A&refresh_token=R"
       // gives ["cb","access_token","A","refresh_token","R"], so index 2 is the access token and
       // index 4 is the refresh token. With fewer than five pieces, both are stored as empty
       // strings.
       var tokens = uricompleta.split("#","&", "=")


       var token = ""
       var refresh = ""

       if (tokens.size >=5) {
           token = tokens[2]
           refresh = tokens[4]
       }


       // Expiry is set locally here: one day from now for the access token and one month from now
       // for the refresh token.
       var access_expires_date = java.time.LocalDateTime.now().plusDays(1)
       var token_expires_date = java.time.LocalDateTime.now().plusMonths(1)
       var tokenType = OauthTokenType.PASSWORD

       var oauth = OauthToken(accessToken=token, refreshToken = refresh, expirationDate = access_expires_date, refreshExpirationDate = token_expires_date, type=tokenType)
       userStorageService.storeOauth2TokenSalesforce(oauth)

  }


}
