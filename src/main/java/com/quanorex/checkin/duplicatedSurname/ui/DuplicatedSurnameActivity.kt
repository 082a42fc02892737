/*
 * Hosts a form where the user re-enters name and surname after being shown a message about a
 * duplicated surname. It needs the check-in id, surname and message as launch arguments, which it
 * hands to the injected presenter. Text edits and submit clicks go to the presenter, which pushes
 * whole view models back through update and later calls one of the two navigation methods.
 */
package com.quanorex.checkin.duplicatedSurname.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDuplicatedSurnameBinding
import com.quanorex.checkin.duplicatedSurname.logic.DuplicatedSurnamePresenter
import com.quanorex.checkin.duplicatedSurname.logic.viewmodel.DuplicatedSurnameViewModel
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
@Deprecated(message = "Se ha migrado a DuplicatedSurnameScreen")
class DuplicatedSurnameActivity :
    DuplicatedSurnameViewController,
    Hilt_DuplicatedSurnameActivity() {

    /**
     * The three arguments are required and lateinit, so reading them before they are set throws
     * UninitializedPropertyAccessException.
     */
    @Arg(optional = false)
    lateinit var checkinId: String

    @Arg(optional = false)
    lateinit var surname: String

    @Arg(optional = false)
    lateinit var message: String

    @Inject
    lateinit var presenter: DuplicatedSurnamePresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    private lateinit var binding: ActivityDuplicatedSurnameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and attached to the container that setupBinding supplies, and
        // binding must exist before setListeners or update touch any view.
        binding = setupBinding {
            ActivityDuplicatedSurnameBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(getString(R.string.button_check_in))

        // The presenter is attached before it gets the launch data, and listeners are added only
        // after both steps. This means field edits only reach a presenter that already has its
        // view, ids and message.
        presenter.onAttach(this)

        presenter.setIntentData(
            checkinId, message, surname
        )

        setListeners()
    }

    private fun setListeners() {
        // Both inputs report to the same presenter method, and the Id tells it which field the new
        // text belongs to.
        binding.duplicatedSurnameInputSurname.onTextChange {
            presenter.onFieldUpdated(DuplicatedSurnameViewController.Id.SURNAME, it)
        }

        binding.duplicatedSurnameInputName.onTextChange {
            presenter.onFieldUpdated(DuplicatedSurnameViewController.Id.NAME, it)
        }

        binding.duplicatedSurnameSubmitBtn.setOnClickListener {
            presenter.onSubmit()
        }
    }

    /**
     * Each call redraws the message, both inputs and the submit button from one view model, so
     * every widget always shows the presenter's latest state.
     */
    override fun update(viewModel: DuplicatedSurnameViewModel) {
        binding.duplicatedSurnameMessage.update(viewModel.message)

        binding.duplicatedSurnameInputName.update(viewModel.name)
        binding.duplicatedSurnameInputSurname.update(viewModel.surname)

        binding.duplicatedSurnameSubmitBtn.update(viewModel.submit)
    }

    override fun navigateToCheckin(locatorAndSurname: LocatorAndSurname) {
        Navigator.navigateToCheckinStartWithLocator(this, locatorAndSurname)
    }

    override fun navigateToCheckinAirShuttle() {
        Navigator.navigateToAirShuttleCKIResults(this)
    }

    /**
     * Returns true so the menu is shown even though nothing is inflated here beyond what the
     * superclass adds.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The back icon set in onCreate arrives as android.R.id.home and is consumed. Any
            // other item returns false so default handling can run.
            android.R.id.home -> {
                goBack()
                return true
            }

            else -> return false
        }
    }
}
