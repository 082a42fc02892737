/*
 * Screen that hosts the email field and submit button. It attaches the presenter and forwards text
 * changes and clicks to it, and the presenter sends TextFieldViewModel updates back through
 * update. Back press, the toolbar home item and destruction all go to the presenter's logout
 * methods.
 */
package com.quanorex.user.assignEmail.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.databinding.ActivityAssignMailBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.assignEmail.logic.AssignEmailToFFPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AssignEmailToFFActivity : Hilt_AssignEmailToFFActivity(), AssignEmailToFFViewController {

    @Inject
    lateinit var presenter : AssignEmailToFFPresenter
    private lateinit var binding: ActivityAssignMailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first, because update writes into binding.emailTextField.
        binding = setupBinding {
            ActivityAssignMailBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back)
        title = resources.getString(com.quanorex.android.R.string.label_linking_mail)

        setToolbarWhite(true)

        // Attached once the binding exists, so the presenter's first render has a field to draw
        // into.
        presenter.onAttach(this)

        binding.emailTextField.onTextChange {
            presenter.onEmailChange(it)
        }

        binding.updateEmailButton.onClicked {
            presenter.onSubmit()

        }
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun update(viewModel: TextFieldViewModel) {
        binding.emailTextField.update(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId.absoluteValue == android.R.id.home) {
            // Home is handled like back: the user is logged out and the activity finishes.
            presenter.logoutOnGoBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called; the presenter's logoutOnGoBack finishes the activity itself.
        presenter.logoutOnGoBack()
    }

    override fun onDestroy() {
        // Runs before super so the presenter still sees its state.
        presenter.logoutOnGoDestroy()
        super.onDestroy()
    }
}
