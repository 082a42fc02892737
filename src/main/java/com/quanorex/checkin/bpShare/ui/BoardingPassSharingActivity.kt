/*
 * Runs a screen where the user picks boarding pass sharing formats and enters passenger emails,
 * handing every decision to a presenter chosen from the flow argument. onCreate inflates the
 * layout, picks and attaches the presenter, and wires the submit button. The presenter then calls
 * back through the view controller methods to fill the two collection views, toggle the button,
 * open dialogs and navigate. Item views report checkbox and email events to that same presenter,
 * and getSharingViewModel reads the current models back out of the collection views. Back presses
 * from the toolbar or the system both go to the presenter.
 */
package com.quanorex.checkin.bpShare.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBoardingPassSharingBinding
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassSharingViewModel
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel
import com.quanorex.checkin.bpShare.ui.views.BoardingPassFormatItemView
import com.quanorex.checkin.bpShare.ui.views.PassengerEmailItemView
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.ui.dialogs.ShareDialog
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.CollectionView
import com.quanorex.core.utils.ItemViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.functions.Action0
import rx.functions.Action1

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class BoardingPassSharingActivity : Hilt_BoardingPassSharingActivity(), BoardingPassSharingViewController {

    private lateinit var binding: ActivityBoardingPassSharingBinding

    /**
     * Assigned in onCreate, and every later callback dereferences it with !!, so no callback may
     * run before that assignment.
     */
    var sharingPresenter: BaseBoardingPassSharingPresenter? = null

    @Inject
    @field:AirShuttleQualifier
    lateinit var airShuttlePresenter: BaseBoardingPassSharingPresenter

    @Inject
    @field:CheckinQualifier
    lateinit var ckiPresenter: BaseBoardingPassSharingPresenter

    /**
     * Passed on unchanged to the confirmation navigation as well as used to pick the presenter.
     */
    @Arg
    var flowType: Flow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent -> ActivityBoardingPassSharingBinding.inflate(layoutInflater, parent, true) }
        setupLayout()
        title = getString(R.string.title_boarding_pass_sharing)
        setToolbarIcon(R.drawable.ic_menu_back)

        // For example, AIR_SHUTTLE gives airShuttlePresenter, while CHECKIN, null or any other
        // value gives ckiPresenter.
        sharingPresenter = when (flowType) {
            Flow.AIR_SHUTTLE -> airShuttlePresenter
            Flow.CHECKIN -> ckiPresenter
            else -> ckiPresenter
        }

        // The binding is already set up here, which matters because every view controller method
        // the presenter can call goes through binding.
        sharingPresenter!!.onAttach(this)
        binding.submitButton.setOnClickListener { sharingPresenter!!.onShareClick() }
    }

    override fun showBoardingPassSharingMethodsList(sharingMethodItemViewModels: List<BoardingPassFormatItemViewModel>, show: Boolean) {
        // Passing false does not hide the list; it keeps its current visibility, and the items are
        // replaced either way.
        if (show)
            binding.sharingMethodCollectionView.visibility = View.VISIBLE
        (binding.sharingMethodCollectionView as CollectionView<BoardingPassFormatItemViewModel>).setList(
            sharingMethodItemViewModels,
            ItemViewFactory<BoardingPassFormatItemViewModel, BoardingPassFormatItemView> { listItem -> getBoardingPassFormatItemView(listItem) }
        )
    }

    private fun getBoardingPassFormatItemView(viewModel: BoardingPassFormatItemViewModel): BoardingPassFormatItemView {
        // The callback carries no data, so the checked state has to be read from the item view
        // models that getSharingViewModel returns.
        return BoardingPassFormatItemView(this, viewModel).apply { onCheckedChanged { _, _ -> sharingPresenter!!.onFormatCheckedChanged() } }
    }

    override fun setPassengerEmailList(passengerEmailItemViewModels: List<PassengerEmailItemViewModel>) {
        binding.passengerEmailCollectionView.visibility = View.VISIBLE
        (binding.passengerEmailCollectionView as CollectionView<PassengerEmailItemViewModel>).setList(
            passengerEmailItemViewModels,
            ItemViewFactory<PassengerEmailItemViewModel, PassengerEmailItemView> { listItem ->
                PassengerEmailItemView(this, listItem!!).apply {
                    // Each of the three email callbacks hands the item's model back to the
                    // presenter.
                    onEmailFocusLost { model -> sharingPresenter!!.onPassengerEmailFocusLost(model) }
                    onEmailChanged { model -> sharingPresenter!!.onPassengerEmailChanged(model) }
                    onUseForAllPassengerCheckClick { model -> sharingPresenter!!.onPassengerEmailForAllSelected(model) }
                }
            }
        )
    }

    override fun getSharingViewModel(): BoardingPassSharingViewModel {
        // These unchecked casts assume the collection views were filled by the two setList calls
        // above, with matching item types.
        val sharingMethodItems = binding.sharingMethodCollectionView.models as List<BoardingPassFormatItemViewModel>
        val passengerEmailItems = binding.passengerEmailCollectionView.models as List<PassengerEmailItemViewModel>
        return BoardingPassSharingViewModel(sharingMethodItems, passengerEmailItems)
    }

    override fun navigateToCheckinConfirmation() = AirShuttleNavigator.navigateToCheckinConfirmation(this, flowType)

    override fun navigateBackWarningDialog(onAccept: Action0, onDiscard: Action0) =
        showNavigationBackMessage(onAccept, onDiscard)

    private fun showNavigationBackMessage(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.alert_air_shuttle_back_warning)
        // Reuses the error dialog, forwarding the accept and discard choices to the presenter's
        // actions.
        showError(title, message, { onAccept.call() }, { onDiscard.call() })
    }

    override fun showFormatSelectionDialog(nonNativeAvailableFormats: List<SharingFormat>, onFormatSelected: Action1<SharingFormat>) {
        val shareDialog = ShareDialog(this, nonNativeAvailableFormats).apply {
            onSharingMethodSelected { format ->
                dismiss()
                onFormatSelected.call(format)
            }
        }
        shareDialog.show()
    }

    override fun enableSharingButton(validateEmail: Boolean) {
        // The button's enabled state mirrors whatever validation result the presenter passes in.
        binding.submitButton.isEnabled = validateEmail
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon goes through onBackPressed, so it gets the same presenter handling
        // as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so the activity does not close here. Leaving is up to the
        // presenter, which can show navigateBackWarningDialog first.
        sharingPresenter!!.onBackPressed()
    }

    /**
     * Returns null if called before onCreate has picked a presenter.
     */
    override fun getPresenter() = sharingPresenter
}
