/*
 * Shows the check-in confirmation screen and lets a presenter drive it through the view-controller
 * callbacks. The presenter is picked at creation from the flow argument, either the air shuttle
 * one or the check-in one, and is attached straight away. It is reattached on every resume. It
 * later pushes confirmation data into setInfo and starts the rating and satisfaction-survey
 * sequence. The links for a new check-in or a new search clear the presenter's session before they
 * navigate. Back and toolbar-home both go to the presenter instead of closing the screen directly.
 */
package com.quanorex.common.checkinConfirmation.ui

import activitystarter.Arg
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.databinding.ActivityCheckinConfirmationBinding
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.checkin.checkinConfirmation.CheckinConfirmationPresenter
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter
import com.quanorex.common.checkinConfirmation.logic.viewModels.CheckinConfirmationViewModel
import com.quanorex.common.checkinConfirmation.ui.views.EmailItemView
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.checkin.ui.base.CheckinBaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaToast
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.utils.ToastViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject

@AndroidEntryPoint(CheckinBaseActivity::class)
class CheckinConfirmationActivity : Hilt_CheckinConfirmationActivity(), CheckinConfirmationViewController {

    /**
     * Both accessors return the same presenter type and are told apart only by their qualifiers,
     * so injectComponents can choose one at runtime.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @CheckinQualifier
        fun ckiBaseConfirmationPresenter(): BaseConfirmationPresenter
        @AirShuttleQualifier
        fun airShuttleBaseConfirmationPresenter(): BaseConfirmationPresenter
    }

    /**
     * Assigned only in injectComponents; any use before that throws because the property is
     * lateinit.
     */
    lateinit var presenter: BaseConfirmationPresenter

    private lateinit var binding: ActivityCheckinConfirmationBinding

    /**
     * A null or any non-AIR_SHUTTLE value selects the check-in presenter.
     */
    @Arg
    var checkinConfirmationFlow: Flow? = null

    @Inject
    lateinit var ratingDialog: AppRatingDialog

    lateinit var toast: IberiaToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityCheckinConfirmationBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.shape_transparent)
        title = resources.getString(R.string.title_confirmation)
        // Must run before onAttach and before the click listeners, since all of them use the
        // lateinit presenter.
        injectComponents()
        presenter.onAttach(this)

        binding.emailsSendAgain.setOnClickListener {
            onSendAgainClick()
        }

        binding.newCheckinLink.setOnClickListener {
            navigateToCheckin()
        }

        binding.newSearchLink.setOnClickListener {
            navigateToSearch()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a returned Intent carrying the survey_return extra triggers the thank-you toast; a
        // null result or any other extras are ignored.
        if (data != null && data.extras?.containsKey("survey_return") == true) {
            showSurveyToast()
        }
    }

    override fun showSurveyToast() {
        val toastViewModel = ToastViewModel(
            title = context.resources.getString(R.string.alert_CSAT_confirmation_header),
            mainText = context.resources.getString(R.string.alert_CSAT_confirmation_body),
            titleColor = R.color.iberia_white,
            leftIcon = R.drawable.ic_tick_white
        )
        toast = IberiaToast(applicationContext, toastViewModel)
        toast.show()
    }

    override fun showSurveyDialog(surveyFlow: SurveyFlow){
        binding.surveyView.setContent {
            IberiaTheme {
                // Always shown as the CKI survey type; closing it hands the answer to the
                // presenter and then empties the compose view.
                SatisfactionSurveyDialog(
                    flow = FlowTypeSurveyUiModel.CKI,
                    onCloseDialog = {
                        presenter.continueSurvey(it)
                        // Clears the survey once it has been answered
                        binding.surveyView.setContent { }
                    }
                )
            }
        }
    }

    /**
     * For example, appRatingShown true with a non-null flow opens the survey at once.
     * appRatingShown false, or a null flow, waits 3000 via runAfter and then tries the app-rating
     * dialog.
     */
    override fun initTimerForRateDialog(surveyFlow: SurveyFlow?, appRatingShown: Boolean) {
        if (appRatingShown && surveyFlow != null){
            showSurveyDialog(surveyFlow)
        } else {
            runAfter({ showAppRatingDialog(surveyFlow) }, 3000)
        }
    }

    override fun showAppRatingDialog(surveyFlow: SurveyFlow?) {
        // With the air shuttle presenter nothing is shown, so neither the rating dialog nor the
        // survey opens from here.
        if(presenter is CheckinConfirmationPresenter) {
            // When the rating dialog closes, the survey opens if a flow was given, and the
            // presenter is then told whether the rating was exited.
            ratingDialog.init(this) { appRatingSurveyExited ->
                surveyFlow?.let{
                    showSurveyDialog(surveyFlow)
                }
                (presenter as CheckinConfirmationPresenter).onAppRatingDismissed(appRatingSurveyExited!!)
            }
            ratingDialog.show()
        }
    }

    override fun onResume(isFirstResume: Boolean) {
        super.onResume(isFirstResume)
        // Runs on every resume, so the presenter can refresh a view it already holds.
        presenter.onReattach(this)
    }

    private fun injectComponents() {
        val entryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        presenter = when (checkinConfirmationFlow) {
            Flow.AIR_SHUTTLE -> entryPoint.airShuttleBaseConfirmationPresenter()
            else -> entryPoint.ckiBaseConfirmationPresenter()
        }
    }

    fun onSendAgainClick() {
        finish()
    }

    fun navigateToCheckin() {
        // The session is cleared first so the next check-in or search screen does not start from
        // this confirmation's session.
        presenter.deleteSession()
        CheckinNavigator.navigateToCheckinStart(this)
    }

    fun navigateToSearch() {
        presenter.deleteSession()
        BookingNavigator.navigateToBookingSearchActivity(this)
    }

    override fun setInfo(confirmationViewModel: CheckinConfirmationViewModel) {
        val emails = confirmationViewModel.emails
        // The email list is used only when it is non-null, non-empty and not a 206 error. For
        // example, an empty list or isError206 = true shows the fallback share text instead.
        if (emails?.isNotEmpty() == true && !confirmationViewModel.isError206) {
            (binding.emailsCollectionView as SimpleCollectionView<EmailItemView, String>).setList(emails) { ->
                EmailItemView(context)
            }
        } else {
            binding.checkinConfirmationEmailShareText.update(getString(R.string.label_send_email_success_info_2))
        }

        val insuranceNumber = confirmationViewModel.insuranceNumber

        // The container is only ever made visible here, never hidden, so a later call with a null
        // number leaves earlier content shown.
        if (insuranceNumber != null) {
            binding.insuranceNumberContainer.visibility = View.VISIBLE
            binding.insuranceNumber.text = insuranceNumber
        }
    }

    override fun navigateToResults() {
        AirShuttleNavigator.navigateBackToAirShuttleResults(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar-home takes the same route as back; other menu items go to the superclass.
        if (item.itemId == android.R.id.home) {
            presenter.onFinishClicked()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so leaving the screen is up to the presenter's onFinishClicked.
     */
    override fun onBackPressed() {
        presenter.onFinishClicked()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }
}
