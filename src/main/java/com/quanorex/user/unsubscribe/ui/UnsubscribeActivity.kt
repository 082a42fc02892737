/*
 * Hosts the unsubscribe screen: it inflates the layout, hands the presenter this controller, and
 * forwards every radio tap, text change and button press to the presenter. The presenter's answers
 * arrive through update, which rebinds the four reason items and shows the free-text field only
 * while the "others" reason is checked. Deletion goes straight through the continue button or
 * through a confirmation sheet whose two actions either delete or leave. The navigate methods open
 * the subscriptions or user-info screens or finish this one.
 */
package com.quanorex.user.unsubscribe.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityUnsubscribeBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaTwoOptionsBottomDialog
import com.quanorex.core.ui.dialogs.IberiaTwoOptionsBottomDialogViewModel
import com.quanorex.user.UserNavigator
import com.quanorex.user.unsubscribe.logic.UnsubscribePresenter
import com.quanorex.user.unsubscribe.logic.viewModels.UnsubscribeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class UnsubscribeActivity : Hilt_UnsubscribeActivity(), UnsubscribeViewController {

    @Inject
    lateinit var presenter: UnsubscribePresenter
    private lateinit var binding: ActivityUnsubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated into the layout supplied by the base activity and assigned
        // before the presenter is attached and listeners are set, since update and setListeners
        // both read it.
        binding = setupBinding { layout ->
            ActivityUnsubscribeBinding.inflate(layoutInflater, layout, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.label_delete_member)
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        // Each item takes two callbacks: the first reports its radio selection to the presenter,
        // the second handles the navigate link; null leaves the link without an action.
        binding.unsubscribeItemNotification.setListeners(
            { presenter.onRadioSelected(UnsubscribeViewController.Id.NOTIFICATION) },
            { presenter.goToSubscriptions() }
        )
        // The email link navigates straight from the activity without going through the presenter,
        // and also closes this screen.
        binding.unsubscribeItemEmail.setListeners(
            { presenter.onRadioSelected(UnsubscribeViewController.Id.EMAIL) },
            { navigateToUserInfo() }
        )
        binding.unsubscribeItemOthers.setListeners(
            { presenter.onRadioSelected(UnsubscribeViewController.Id.OTHERS) },
            null
        )
        binding.unsubscribeItemUseless.setListeners(
            { presenter.onRadioSelected(UnsubscribeViewController.Id.USELESS) },
            null
        )
        binding.unsubscribeEtOthers.onTextChange {
            presenter.onTextChange(it)
        }
        // The delete button only asks for confirmation first; the continue button deletes with no
        // confirmation.
        binding.deleteButton.setOnClickListener { openModal() }
        binding.continueButton.setOnClickListener { presenter.onDelete() }
    }

    override fun update(viewModel: UnsubscribeViewModel) {
        binding.unsubscribeItemNotification.bind(viewModel.notificationRadioButton)
        binding.unsubscribeItemEmail.bind(viewModel.emailRadioButton)
        binding.unsubscribeItemOthers.bind(viewModel.othersRadioButton)
        binding.unsubscribeItemUseless.bind(viewModel.uselessRadioButton)
        // The "others" text field is visible only while the "others" reason is checked.
        if (viewModel.othersRadioButton.checked) {
            binding.unsubscribeEtOthers.setVisibility(View.VISIBLE)
        } else {
            binding.unsubscribeEtOthers.setVisibility(View.GONE)
        }
    }

    override fun navigateToBack() {
        finish()
    }

    override fun navigateToMyProfile() {
    }


    override fun navigateToSubscriptions() {
        UserNavigator.navigateToSubscriptions(this)
    }

    override fun navigateToUserInfo() {
        UserNavigator.navigateToUserInfo(this)
        // Finishing here means that going back from user info does not return to this screen.
        finish()
    }

    fun openModal() {
        val confirmMessage = getString(R.string.label_delete_member_confirm_message)
        val descriptionMessage = getString(R.string.label_delete_member_description_message)
        val title = getString(R.string.label_delete_member)
        val continueText = getString(R.string.label_delete_member_continue_in_iberia)
        val model = IberiaTwoOptionsBottomDialogViewModel(R.drawable.ic_info_red,confirmMessage,descriptionMessage,title,continueText)
        val dialog = IberiaTwoOptionsBottomDialog(model)
        // The first callback deletes through the presenter; the second closes this screen without
        // deleting.
        dialog.setOnButtonAction(
            { presenter.onDelete() },
            { navigateToBack() }
        )
        // The tag names the sheet inside the fragment manager.
        dialog.show(supportFragmentManager, "unsubscribe_modal")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the options menu be displayed.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (up) item closes the screen directly rather than falling through to the
            // base handling.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so on first start the presenter receives both onAttach
        // and onReattach; later resumes reattach it after returning from other screens.
        presenter.onReattach(this)
    }

    override fun getPresenter(): BasePresenter<*> = presenter
}
