/*
 * Drives the enrollment screen: it reads invitation and user identifiers from the launching
 * intent, attaches the injected presenter and forwards field edits, switch changes and button taps
 * to it. The presenter pushes state back through update, scrollTo, showOrHideCompleteForm and the
 * navigation callbacks. A background carousel rotates the header title through one of two string
 * lists, picked by the presenter's long-register flag. Social sign-up starts RedirectLoginActivity
 * through responseLauncher. The state and case that come back are either acted on here or passed
 * to this activity's own caller under the same extra keys. The terms and policy text is built in
 * Compose, with click ranges worked out from the lengths of its segments.
 */
package com.quanorex.user.register.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants.SocialNetwork
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.databinding.ActivityQuickEnrollmentBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.user.UserNavigator
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import com.quanorex.user.register.logic.EnrollmentPresenter
import com.quanorex.user.register.logic.viewmodel.EnrollmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class EnrollmentActivity : Hilt_EnrollmentActivity(), EnrollmentViewController {

    /**
     * Assigned in onCreate before any listener, update or scroll call reads it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityQuickEnrollmentBinding

    /**
     * Receives every field change and button action from this screen and calls back through the
     * EnrollmentViewController methods once onAttach(this) has run.
     */
    @Inject
    lateinit var presenter: EnrollmentPresenter
    /**
     * Read from the intent; the invitation check runs only when this and userIdentifier are both
     * non-null.
     */
    var invitationIdentifier: String? = null
    var userIdentifier: String? = null
    /**
     * Taken from the "from" extra and passed unchanged to each navigateToRegisterComplete call.
     */
    var typeFrom: String? = null
    /**
     * Index into whichever title list is current. It is advanced modulo that list's size, so with
     * three titles it runs 1, 2, 0, 1.
     */
    private var actualTitlePosition = 0
    /**
     * Stays a one-element placeholder until setTitles runs, so the size is never zero and text[0]
     * and the modulo cannot fail even on the empty default.
     */
    private var titlesZero = listOf("")
    private var titlesPlus = listOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected during this call, so it is only used after it.
        super.onCreate(savedInstanceState)
        binding = ActivityQuickEnrollmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is hidden and its separator turned off; ibQuickEnrollmentBack and
        // android.R.id.home both close the screen instead.
        supportActionBar?.let {
            showToolbarSeparator(false)
            it.hide()
        }
        setTitles()
        invitationIdentifier = intent.getStringExtra("INVITATION_IDENTIFIER")
        userIdentifier = intent.getStringExtra("USER_IDENTIFIER")
        typeFrom = intent.getStringExtra("from")

        // With both identifiers present, the invitation is checked right after attaching. Without
        // them the presenter is attached only, and the user types the code into
        // etQuickEnrollmentInvitation.
        if (invitationIdentifier != null && userIdentifier != null) {
            presenter.afterAttach()
            presenter.onAttach(this)
            checkInvitationCode()
        } else {
            presenter.onAttach(this)
        }

        // The same long-register flag that chooses this list is read again on every carousel tick,
        // so the list can change while the screen is open.
        val text = if (presenter.isLongRegister()) titlesPlus else titlesZero
        binding.titleEnrol.text = text[0]
        setListeners()
        // Starts a separate thread running Carousel with changeText as its callback.
        // actualTitlePosition is written both from there and by the over-18 listener on the main
        // thread.
        Thread(Carousel { changeText() }).start()
    }

    private fun setTitles() {
        titlesZero = listOf(
            getString(R.string.titles_zero_register_1),
            getString(R.string.titles_zero_register_2),
            getString(R.string.titles_zero_register_3)
        )

        titlesPlus = listOf(
            getString(R.string.titles_plus_register_1), getString(R.string.titles_plus_register_2)
        )
    }

    /**
     * Advances the title index, then in posted runnables fades the title out while sliding it
     * right by half the screen width over 300 ms. After 300 ms it swaps the text, jumps to the
     * left side in 50 ms while still invisible, and 100 ms later slides it back to 0 and fades it
     * in over 300 ms. On a 1080 px wide screen the title moves to 540, then to -540, then back to
     * 0.
     */
    private fun changeText(): Boolean {
        val textView = binding.titleEnrol
        val arrayOfStrings = if (presenter.isLongRegister()) titlesPlus else titlesZero
        val screenWidth = windowManager.defaultDisplay.width.toFloat()
        // The index is wrapped before the list is read, so it stays in range even when the list in
        // use shrinks from three titles to two.
        actualTitlePosition = (actualTitlePosition + 1) % arrayOfStrings.size
        textView.post {
            textView.animate().alpha(0f).translationX(screenWidth / 2).setDuration(300)
        }
        // Returns postDelayed's result, which is true when the runnable was placed in the view's
        // message queue.
        return textView.postDelayed({
            textView.text = arrayOfStrings[actualTitlePosition]
            textView.animate().alpha(0f).translationX(-screenWidth / 2).setDuration(50)
            textView.postDelayed({
                textView.animate().alpha(1f).translationX(0f).setDuration(300)
            }, 100)
        }, 300)
    }

    private fun checkInvitationCode() {
        presenter.checkInvitationCode(invitationIdentifier, userIdentifier)
    }

    /**
     * Wires each input to presenter.onFieldUpdated with its Id. The save button's listener set
     * here is replaced later by getActionForFacebook or getActionForGoogle in the long-register
     * flow.
     */
    private fun setListeners() = with(binding) {
        etQuickEnrollmentInvitation.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.INVITATION_CODE, it) }
        etQuickEnrollmentName.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.NAME, it) }
        etQuickEnrollmentLastName.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.LAST_NAME, it) }
        etQuickEnrollmentSecondName.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.SECOND_NAME, it) }
        etQuickEnrollmentEmail.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.EMAIL, it) }
        etQuickEnrollmentPassword.onTextChange { presenter.onFieldUpdated(EnrollmentViewController.Id.PASSWORD, it) }
        swQuickEnrollmentOver18.onSwitchChange { value ->
            actualTitlePosition = 0
            presenter.onFieldUpdated(EnrollmentViewController.Id.OVER_18, value)
        }
        swQuickEnrollmentMonthlyNewsletter.onSwitchChange { presenter.onFieldUpdated(EnrollmentViewController.Id.COMMUNICATIONS, it) }
        swQuickEnrollmentTermsAndConditions.onSwitchChange {
            presenter.onFieldUpdated(
                EnrollmentViewController.Id.TERMS_AND_CONDITIONS, it
            )
        }
        enrollmentChangeToIbPlus.setOnClickListener { presenter.onFieldUpdated(EnrollmentViewController.Id.AS_IB_PLUS, true) }

        // In upgrade mode this button just closes the screen; otherwise it switches the presenter
        // off the AS_IB_PLUS mode.
        enrollmentFillLater.setOnClickListener {
            if (presenter.asUpgrade()) {
                finish()
            }else {
                presenter.onFieldUpdated(EnrollmentViewController.Id.AS_IB_PLUS, false)
            }
        }

        tvEnrollmentTermsZero.setOnClickListener { navigateToTerms() }
        iconGoogle.setOnClickListener { getActionForGoogle() }
        iconFacebook.setOnClickListener { getActionForFacebook() }
        btQuickEnrollmentSave.setOnClickListener { presenter.onSaveEnrollmentClicked() }
        ibQuickEnrollmentBack.setOnClickListener { finish() }
        // The social-media block starts hidden here; update hides it again in the upgrade and
        // AS_IB_PLUS_RRSS states.
        layoutSocialMedia.visibility = View.GONE
    }

    /**
     * Re-binds every field from the view model on each call and sets new Compose content on both
     * terms views each time.
     */
    override fun update(viewModel: EnrollmentViewModel) = with(binding) {
        etQuickEnrollmentInvitation.update(viewModel.invitationCode)
        etQuickEnrollmentName.update(viewModel.name)
        etQuickEnrollmentLastName.update(viewModel.lastName)
        etQuickEnrollmentSecondName.update(viewModel.secondName)
        etQuickEnrollmentEmail.update(viewModel.email)
        etQuickEnrollmentPassword.update(viewModel.password)
        swQuickEnrollmentOver18.bind(viewModel.over18)
        swQuickEnrollmentMonthlyNewsletter.bind(viewModel.monthlyNewsletter)
        swQuickEnrollmentTermsAndConditions.bind(viewModel.termsAndConditions)
        // The terms switch gets the asIBPlus text variant, and composeView below gets the other
        // one. DisposeOnViewTreeLifecycleDestroyed keeps each composition alive until the view
        // tree's lifecycle is destroyed.
        swQuickEnrollmentTermsAndConditions.changeTextModeAndGetContainer().apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { IberiaTheme { TermsConditionPolicyText(true) } }
        }
        tvEnrollmentTermsZero.text =
            Html.fromHtml(getString(R.string.label_register_terms_and_conditions_v3))
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { IberiaTheme { TermsConditionPolicyText(false) }}
        btQuickEnrollmentSave.update(viewModel.buttonText)
        if(presenter.asUpgrade()){
            binding.layoutSocialMedia.visibility = View.GONE
        }
        // In this state both the social block and the fill-later button are hidden.
        if(presenter.asRegisterIBPlusRRSS()){
            binding.layoutSocialMedia.visibility = View.GONE
            binding.enrollmentFillLater.visibility = View.GONE
        }
        // Makes the with block, and so this expression-bodied override, return Unit whatever the
        // last statement is.
        Unit

    }

    @Composable
    fun TermsConditionPolicyText(asIBPlus: Boolean) {
        // Five segments are appended in a fixed order: first, terms, middle, policy, end. The
        // click handler derives its ranges from these lengths in that same order, so reordering
        // the appends breaks which link opens.
        val callToActionFirst = getString(if(asIBPlus)R.string.label_accept_terms_plus_start else R.string.label_accept_terms_zero_start)
        val callToActionTerms = getString(R.string.title_biometric_tac).lowercase()
        val callToActionLast = getString(if(asIBPlus)R.string.label_accept_terms_plus_mid else R.string.label_accept_terms_zero_mid)
        val callToActionPolicy = getString(R.string.zenmeto_privacy_policy)
        val endString = getString(if(asIBPlus)R.string.label_accept_terms_plus_end else R.string.label_accept_terms_zero_end)

        val annotatedText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ibColorGrey700,
                    fontSize = fontSizeS,
                    fontWeight = bodySmall.fontWeight,
                ),
            ) { append(callToActionFirst) }
            withStyle(
                style = SpanStyle(
                    color = ibColorPrimaryRed700,
                    fontSize = fontSizeS,
                    fontWeight = bodySmall.fontWeight,
                    textDecoration = TextDecoration.Underline,
                ),
            ) { append(callToActionTerms) }
            withStyle(
                style = SpanStyle(
                    color = ibColorGrey700,
                    fontSize = fontSizeS,
                    fontWeight = bodySmall.fontWeight,
                ),
            ) { append(callToActionLast) }

            withStyle(
                style = SpanStyle(
                    color = ibColorPrimaryRed700,
                    fontSize = fontSizeS,
                    fontWeight = bodySmall.fontWeight,
                    textDecoration = TextDecoration.Underline,
                ),
            ) { append(callToActionPolicy) }

            withStyle(
                style = SpanStyle(
                    color = ibColorGrey700,
                    fontSize = fontSizeS,
                    fontWeight = bodySmall.fontWeight,
                ),
            ) { append(endString) }
        }
        // The asIBPlus variant is start-aligned with no horizontal padding and 8 dp vertical
        // padding. The other variant is centred with 35 dp horizontal and 20 dp vertical padding.
        // onClick receives the character offset of the tap.
        ClickableText(
            text = annotatedText, modifier = Modifier.padding(
                horizontal = if (!asIBPlus)35.dp else 0.dp,
                vertical = if (asIBPlus)8.dp else 20.dp
            ), style = TextStyle(textAlign = if (asIBPlus)TextAlign.Start else TextAlign.Center), onClick = {
                // Opens terms or policy depending on the clicked character offset
                if(it < (callToActionFirst.length + callToActionTerms.length) && callToActionFirst.length <= it){
                    // The terms range starts at callToActionFirst.length and ends before
                    // callToActionFirst.length + callToActionTerms.length. With 10 and 20
                    // characters that is offsets 10 to 29, and offset 30, the first character of
                    // callToActionLast, does not open the terms.
                    navigateToTermsZero()
                }
                if (it < (callToActionFirst.length + callToActionTerms.length + callToActionLast.length + callToActionPolicy.length) &&
                    (callToActionFirst.length + callToActionTerms.length + callToActionLast.length) <= it) {
                    // The policy range likewise excludes its end and starts after first, terms
                    // and last. endString and callToActionFirst fall outside both ranges, so
                    // clicks there do nothing.
                    navigateToPolicy()
                }
            }
        )
    }

    /**
     * Renders only the asIBPlus variant of the terms text.
     */
    @Composable
    fun Terms() {
        TermsConditionPolicyText(true)
    }


    /**
     * Registered as a property initializer, so the Activity Result API sees it before the activity
     * is started, as the API requires. Results other than RESULT_OK are ignored.
     */
    private val responseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // A missing state string falls back to "3", which
                    // redirectAfterSocialMediaLogin hands back to the caller through
                    // returnForCheckNavigate.
                    val stateFromURL = result.data?.getStringExtra("resultStateKey")
                    val redirectCode = result.data?.getSerializableExtra("resultCaseKey")

                    // A missing or non-Case redirect extra makes this cast throw; the catch below
                    // drops the exception and nothing happens.
                    redirectAfterSocialMediaLogin(
                        redirectCode as SocialNetwork.Case, stateFromURL?:"3"
                    )
                } catch (ex: Exception) {

                }
            }
        }


    /**
     * Only states "5" and "6" are acted on here; every other state goes to this activity's caller.
     * For example, REGISTER_PLUS_FB with "5" is passed back, with "6" it completes as
     * SUCCESS_LONG_ENROL_RRSS, and the REGISTER_ZERO cases complete as SUCCESS_SHORT_ENROL_RRSS
     * for both states.
     */
    private fun redirectAfterSocialMediaLogin(
        redirectCode: SocialNetwork.Case, stateFromURL: String
    ) {
        if (stateFromURL == "5" || stateFromURL == "6") {
            // A case value not listed here does nothing in this branch.
            when (redirectCode) {
                SocialNetwork.Case.LOGIN_COMMON_FB, SocialNetwork.Case.LOGIN_COMMON_GOOGLE -> {
                    returnForCheckNavigate(stateFromURL, redirectCode)
                }
                SocialNetwork.Case.REGISTER_ZERO_FB -> {
                    onEnrollmentSuccess(Companion.SUCCESS_SHORT_ENROL_RRSS, "facebook")
                }
                SocialNetwork.Case.REGISTER_ZERO_GOOGLE -> {
                    onEnrollmentSuccess(Companion.SUCCESS_SHORT_ENROL_RRSS, "google")
                }
                SocialNetwork.Case.REGISTER_PLUS_FB -> {
                    when (stateFromURL) {
                        "5" -> returnForCheckNavigate(stateFromURL, redirectCode)
                        "6" -> onEnrollmentSuccess(Companion.SUCCESS_LONG_ENROL_RRSS, "facebook")
                    }
                }
                SocialNetwork.Case.REGISTER_PLUS_GOOGLE -> {
                    when (stateFromURL) {
                        "5" -> returnForCheckNavigate(stateFromURL, redirectCode)
                        "6" -> onEnrollmentSuccess(Companion.SUCCESS_LONG_ENROL_RRSS, "google")
                    }
                }
            }
        } else {
            returnForCheckNavigate(stateFromURL, redirectCode)
        }
    }

    /**
     * Hides the loader, opens the completion screen with the result type, the social network label
     * and typeFrom, then closes this screen.
     */
    override  fun onEnrollmentSuccess(type: String,socialMediatype:String) {
        hideLoading()
        UserNavigator.navigateToRegisterComplete(this, type,socialMediatype,typeFrom)
        finish()
    }

    override fun upgradeSuccess(){
        // Clears this task's activities up to this one first, then starts the new home and, last,
        // the user area from this finishing context.
        finishAffinity()
        navigateToNewHome()
        Navigator.navigateToUserArea(this)
    }

    /**
     * Uses the same "resultStateKey" and "resultCaseKey" extras that responseLauncher reads, so a
     * caller can read the state and case back under those keys.
     */
    fun returnForCheckNavigate(state:String,caseLoginRegister: SocialNetwork.Case){
        val intentReturn = Intent().apply {
            putExtra("resultStateKey",state)
            putExtra("resultCaseKey",caseLoginRegister)
        }
        setResult(Activity.RESULT_OK,intentReturn)
        finishWithoutAnimation()
    }

    /**
     * typeError is not used; any already-registered email returns "isUserAlready" to the caller
     * through navigateToErrors(true).
     */
    override fun onAlreadyEmail(typeError: String) {
        hideLoading()
        navigateToErrors(true)
    }

    /**
     * Ids without a mapped view, such as the AS_IB_PLUS ones, scroll to the save button. The
     * target's top offset inside its parent is used as the scroll position.
     */
    override fun scrollTo(field: EnrollmentViewController.Id) {
        val target = when (field) {
            EnrollmentViewController.Id.INVITATION_CODE -> binding.etQuickEnrollmentInvitation
            EnrollmentViewController.Id.NAME -> binding.etQuickEnrollmentName
            EnrollmentViewController.Id.LAST_NAME -> binding.etQuickEnrollmentLastName
            EnrollmentViewController.Id.SECOND_NAME -> binding.etQuickEnrollmentSecondName
            EnrollmentViewController.Id.EMAIL -> binding.etQuickEnrollmentEmail
            EnrollmentViewController.Id.PASSWORD -> binding.etQuickEnrollmentPassword
            EnrollmentViewController.Id.OVER_18 -> binding.swQuickEnrollmentOver18
            EnrollmentViewController.Id.COMMUNICATIONS -> binding.swQuickEnrollmentMonthlyNewsletter
            EnrollmentViewController.Id.TERMS_AND_CONDITIONS -> binding.swQuickEnrollmentTermsAndConditions
            else -> binding.btQuickEnrollmentSave
        }
        binding.lyQuickEnrollmentScroll.smoothScrollTo(0, target.top)
    }

    /**
     * A short register opens the Facebook redirect at once. A long register only switches the
     * presenter into the social mode and makes the next save tap run the Facebook check, replacing
     * onSaveEnrollmentClicked for as long as this screen is open or until the Google icon replaces
     * it again.
     */
    private fun getActionForFacebook() {
        if(!presenter.isLongRegister()){
            navigateToRedirectRegisterFacebook()
        } else {
            presenter.onFieldUpdated(EnrollmentViewController.Id.AS_IB_PLUS_RRSS, true)
            binding.btQuickEnrollmentSave.setOnClickListener {
                presenter.checkForRegisterPlusFacebook()
            }
        }
    }

    private fun getActionForGoogle() {
        if(!presenter.isLongRegister()){
            navigateToRedirectRegisterGoogle()
        } else {
            presenter.onFieldUpdated(EnrollmentViewController.Id.AS_IB_PLUS_RRSS, true)
            binding.btQuickEnrollmentSave.setOnClickListener {
                presenter.checkForRegisterPlusGoogle()
            }
        }
    }

    /**
     * The presenter's current flow is kept, defaulting to Flow.USER when it has none. Launching
     * through responseLauncher sends RedirectLoginActivity's result back to the handler above.
     */
    override fun navigateToRedirectRegisterFacebook() {
        val case = if(presenter.isLongRegister()) {
            SocialNetwork.Case.REGISTER_PLUS_FB
        } else {
            SocialNetwork.Case.REGISTER_ZERO_FB
        }
        presenter.setCaseAndFlow(presenter.getFlow() ?: Flow.USER, case)

        val intent = Intent(this, RedirectLoginActivity::class.java)
        intent.putExtra("isCalledFromActivity",true)
        intent.putExtra("communicationsAndInvitationCode",presenter.getExtraCode())
        responseLauncher.launch(intent)
    }

    override fun navigateToRedirectRegisterGoogle() {
        val case = if(presenter.isLongRegister()) {
            SocialNetwork.Case.REGISTER_PLUS_GOOGLE
        } else {
            SocialNetwork.Case.REGISTER_ZERO_GOOGLE
        }
        presenter.setCaseAndFlow(presenter.getFlow() ?: Flow.USER, case)

        val intent = Intent(this,RedirectLoginActivity::class.java)
        intent.putExtra("isCalledFromActivity",true)
        intent.putExtra("communicationsAndInvitationCode",presenter.getExtraCode())

        responseLauncher.launch(intent)
    }

    /**
     * Unlike navigateToRedirectRegisterFacebook, this always passes Flow.USER, leaves the
     * presenter untouched and does not go through responseLauncher, so no result is handled here.
     */
    fun navigateToRedirectFacebook() {
        val case = if(presenter.isLongRegister()) {
            SocialNetwork.Case.REGISTER_PLUS_FB
        } else {
            SocialNetwork.Case.REGISTER_ZERO_FB
        }
        Navigator.navigateToRedirectLogin(this,Flow.USER,case)
    }

    fun navigateToRedirectGoogle() {
        val case = if(presenter.isLongRegister()) {
            SocialNetwork.Case.REGISTER_PLUS_GOOGLE
        } else {
            SocialNetwork.Case.REGISTER_ZERO_GOOGLE
        }
        Navigator.navigateToRedirectLogin(this,Flow.USER,case)
    }

    /**
     * Returning true lets the options menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Each of these opens a custom tab on a string-resource URL. navigateToTerms and
     * navigateToTermsZero use the same resource.
     */
    override fun navigateToIberiaKids() =
        BaseActivity.navigateToCustomTab(this, getString(R.string.url_iberia_kids))

    override fun navigateToTerms() =
        BaseActivity.navigateToCustomTab(
            this, getString(R.string.label_url_terms_and_conditions)
        )

    override fun navigateToTermsZero() =
        BaseActivity.navigateToCustomTab(
            this, getString(R.string.label_url_terms_and_conditions)
        )

    override fun navigateToPolicy() =
        BaseActivity.navigateToCustomTab(
            this, getString(R.string.url_private_policy)
        )

    /**
     * An existing user returns RESULT_OK with "isUserAlready" to the caller and closes the screen.
     * Any other error opens the completion screen with FAILURE_GENERIC and no social network
     * label, and this screen stays open.
     */
    override fun navigateToErrors(userIsAlready: Boolean) {
        hideLoading()
        if (userIsAlready) {
            val intentReturn = Intent().apply {
                putExtra("isUserAlready",userIsAlready)
            }
            setResult(Activity.RESULT_OK,intentReturn)
            finishWithoutAnimation()
        } else {
            UserNavigator.navigateToRegisterComplete(this, FAILURE_GENERIC,"",typeFrom)
        }
    }

    /**
     * Opens the authorization URL in a custom tab pinned to the browser package held in
     * package_name. That package must be installed for launchUrl to start it.
     */
    override fun navigateToRegisterWithRRSS(authorizationUrl: String) {
        val colorBuilder = CustomTabColorSchemeParams.Builder()
        val builder = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(colorBuilder.build())
            setShowTitle(true)
            setShareState(CustomTabsIntent.SHARE_STATE_ON)
            setInstantAppsEnabled(true)
        }
        val customTabsIntent = builder.build().apply {
            intent.setPackage(package_name)
        }
        customTabsIntent.launchUrl(this, Uri.parse(authorizationUrl))

    }

    /**
     * Hands the injected presenter to BaseActivity.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * The result-type strings are passed as the type argument of
     * UserNavigator.navigateToRegisterComplete; this class itself sends SUCCESS_SHORT_ENROL_RRSS,
     * SUCCESS_LONG_ENROL_RRSS and FAILURE_GENERIC.
     */
    companion object {
        private var package_name = "com.android.chrome"
        const val SUCCESS_SHORT_ENROL = "SUCCESS_SHORT_ENROL"
        const val SUCCESS_SHORT_ENROL_RRSS = "SUCCESS_SHORT_ENROL_RRSS"
        const val SUCCESS_LONG_ENROL     = "SUCCESS_LONG_ENROL"
        const val SUCCESS_LONG_ENROL_RRSS  = "SUCCESS_LONG_ENROL_RRSS"
        const val LOGIN_REMAINDER  = "LOGIN_REMAINDER"
        const val FAILURE_SHORT_ENROL    = "FAILURE_SHORT_ENROL"
        const val FAILURE_SHORT_EMAIL_ALREADY  = "FAILURE_SHORT_EMAIL_ALREADY"
        const val FAILURE_LONG_ENROL     = "FAILURE_LONG_ENROL"
        const val FAILURE_LONG_EMAIL_ALREADY  = "FAILURE_LONG_EMAIL_ALREADY"
        const val FAILURE_GENERIC         = "FAILURE_GENERIC"

    }

    /**
     * The two extra sections are mutually exclusive, and the fill-later button is shown only
     * alongside the AS_IB_PLUS section.
     */
    override fun showOrHideCompleteForm(isIbPlus: Boolean){
        binding.enrollmentExtraIbPlus.showOrHideByStatus(isIbPlus)
        binding.enrollmentExtraIbZero.showOrHideByStatus(!isIbPlus)
        binding.enrollmentFillLater.showOrHideByStatus(isIbPlus)
    }

    /**
     * GONE also removes the view from layout, so hidden sections take no space.
     */
    fun View.showOrHideByStatus(isIbPlus: Boolean){
        visibility = if(isIbPlus) View.VISIBLE else View.GONE
    }

}
