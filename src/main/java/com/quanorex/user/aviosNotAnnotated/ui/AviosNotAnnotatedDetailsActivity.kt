/*
 * Shows the details of one AviosNotAnnotated record that arrives in the intent. onCreate inflates
 * the layout, picks the Case from an int extra, passes the parcelable record to the injected
 * presenter and then attaches the activity to it. After that the presenter can reach update,
 * initButtons and setToolbarTitle through AviosNotAnnotatedDetailsViewController. The case field
 * is state shared by these methods: it decides the toolbar title and whether the result-only views
 * appear. It is set before the record is handed over and before onAttach, so any callback made
 * then already sees it.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityAvionotnotedDetailsBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedDetailsPresenter
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedDetailsViewModel
import com.quanorex.user.transactions.ui.TransactionsActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_AviosNotAnnotatedDetailsActivity on top of BaseActivity and injects
 * mPresenter there, so use the presenter only from onCreate onward.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AviosNotAnnotatedDetailsActivity :
    Hilt_AviosNotAnnotatedDetailsActivity(),
    AviosNotAnnotatedDetailsViewController {

    private lateinit var binding: ActivityAvionotnotedDetailsBinding
    @Inject
    lateinit var mPresenter: AviosNotAnnotatedDetailsPresenter
    /**
     * The default is replaced in onCreate from the intent extra, so only the value set there
     * matters for title and layout.
     */
    var case: Case = Case.DETAIL_TOUCH

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * Lets the presenter read which Case the screen was opened in.
     */
    override val caseStatus: Case
        get() = case

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates into the parent that setupBinding passes as it, attaching at once because of
        // the true flag.
        binding = setupBinding {
            ActivityAvionotnotedDetailsBinding.inflate(
                layoutInflater,
                it,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        // A missing extra counts as 1 and gives DETAIL_TOUCH, and so does an explicit 1. Any other
        // value, such as 0 or 2, gives DETAIL_RESULT.
        if (intent.getIntExtra(
                ET_FIELD_TIPE_AVIOS_NOT_ANNOTATED,
                1
            ) == 1
        ) case = Case.DETAIL_TOUCH else case = Case.DETAIL_RESULT
        // getParcelableExtra gives null when the extra is absent, and that null is passed to the
        // presenter unchanged.
        mPresenter.setAviosNotAnnotated(intent.getParcelableExtra(P_EXTRA_AVIOS_NOT_ANNOTATED))
        mPresenter.onAttach(this)
        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 is handled. The result code goes back to this screen's caller with
        // an empty Intent, so any data from the finished screen is dropped, and then this screen
        // closes. Other codes go only to the superclass.
        if (GO_TO_MOVEMENTS == requestCode) {
            setResult(resultCode, Intent())
            finish()
        }
    }

    /**
     * The name argument is ignored: the title depends only on case, and uppercase() does not
     * depend on the device locale.
     */
    override fun setToolbarTitle(name: String) {
        title = when (case) {
            Case.DETAIL_TOUCH -> resources.getString(R.string.label_new_request_avios).uppercase()
            Case.DETAIL_RESULT -> resources.getString(R.string.label_avios_request_detail)
                .uppercase()
        }
    }

    override fun update(viewModel: AviosNotAnnotatedDetailsViewModel) {
        binding.tvAvioNotNotedDetailsExpNumber.text = viewModel.numberReq
        binding.tvAvioNotNotedDetailsReqNumber.text = viewModel.numberExped
        binding.tvAvioNotNotedDetailsStatus.text = viewModel.status?.value
        binding.ivStatusIcon.setImageResource(getStatusIcon(viewModel.status))
        binding.tvAvioNotNotedDetailsDateReq.text = viewModel.dateReq
        binding.tvAvioNotNotedDetailsDateAnnotation.text =
            viewModel.dateAnnotation
        binding.etAvioNotNotedDetailsFamilyName.update(viewModel.familyName)
        binding.etAvioNotNotedDetailsFirstName.update(viewModel.firstName)
        binding.etAvioNotNotedDetailsFlightNumber.update(viewModel.flightNumber)
        binding.etAvioNotNotedDetailsFlightNumberE.update(
            viewModel.flightNumberE
        )
        binding.etAvioNotNotedDetailsTicketNumber.update(viewModel.ticketNumber)
        binding.etAvioNotNotedDetailsDeparture.update(viewModel.departure)
        binding.etAvioNotNotedDetailsArrival.update(viewModel.arrival)
        binding.etAvioNotNotedDetailsFlightDate.update(viewModel.flightDate)
        // Visibility changes only in the DETAIL_RESULT case. In DETAIL_TOUCH these views keep
        // whatever the layout defines.
        if (case === Case.DETAIL_RESULT) {
            binding.tvAvioNotNotedDetailsTitle.visibility = View.VISIBLE
            binding.iconResult.visibility = View.VISIBLE
            binding.tvAvioNotNotedDetailsReqNumber.visibility = View.GONE
        }
    }

    /**
     * Slot order must match setListeners: button 1 carries the movements label and button 2 the
     * personal-area label, and the third slot stays empty.
     */
    override fun initButtons(viewModel: AviosNotAnnotatedDetailsViewModel) {
        binding.btAviosNotAnnotatedDetailActions.bind(
            BottomControlsViewModel(
                viewModel.goToAviosMovement,
                viewModel.goToPersonalAreaButton,
                null
            )
        )
    }

    /**
     * Goes to the home screen first and then to the profile, in that order.
     */
    override fun onGoToMyPersonalArea() {
        navigateToNewHome()
        navigateToIberiaPlusProfile()
    }

    /**
     * Finishing removes this detail screen, so Back from the transactions screen does not return
     * here.
     */
    override fun onGoToMovements() {
        TransactionsActivityStarter.start(this)
        finish()
    }

    /**
     * Clicks call the controller methods directly instead of going through the presenter.
     */
    private fun setListeners() {
        binding.btAviosNotAnnotatedDetailActions.onButton1Click {
            onGoToMovements()
        }

        binding.btAviosNotAnnotatedDetailActions.onButton2Click {
            onGoToMyPersonalArea()
        }
    }

    /** Returns the status icon for the given award status.  */
    private fun getStatusIcon(aviosNotAnnotatedStatus: AviosNotAnnotated.Status?): Int {
        // A null status or any status not listed gets the same light-orange circle as AWARDED.
        return when (aviosNotAnnotatedStatus) {
            AviosNotAnnotated.Status.AWARDED -> R.drawable.circle_light_orange
            AviosNotAnnotated.Status.REJECTED -> R.drawable.circle_gray
            AviosNotAnnotated.Status.ACCEPTED -> R.drawable.circle_green
            else -> R.drawable.circle_light_orange
        }
    }

    enum class Case {
        DETAIL_TOUCH,
        DETAIL_RESULT
    }

    companion object {
        /**
         * The request code that onActivityResult compares against.
         */
        private const val GO_TO_MOVEMENTS = 3
        /**
         * Intent key for the parcelable record read in onCreate.
         */
        const val P_EXTRA_AVIOS_NOT_ANNOTATED = "pExtraAviosNotAnnotated"
        /**
         * Intent key for the int that selects the Case: 1 or absent gives DETAIL_TOUCH, anything
         * else gives DETAIL_RESULT.
         */
        const val ET_FIELD_TIPE_AVIOS_NOT_ANNOTATED = "TipeAviosNotAnnotated"
    }
}
