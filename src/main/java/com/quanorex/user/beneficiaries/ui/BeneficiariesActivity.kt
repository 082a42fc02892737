/*
 * Shows the user's saved beneficiaries as a searchable list and leaves the logic to the injected
 * presenter, which calls back through BeneficiariesViewController. onCreate inflates the binding,
 * sets up the toolbar, wires the add button and search box, then attaches the presenter, and
 * onResume attaches it again. Each change in the search text goes to presenter.setQuery, and the
 * presenter answers through updateView with the filtered list and the unfiltered count. Taps on
 * items and on the add button also go to the presenter, which may call navigateToBeneficiaryDetail
 * to open the form.
 */
package com.quanorex.user.beneficiaries.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityManageBeneficiariesBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionScrollLetter
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.user.UserNavigator
import com.quanorex.user.beneficiaries.logic.BeneficiariesPresenter
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModel
import com.quanorex.user.beneficiaries.ui.views.NavigateToBeneficiaryView
import com.quanorex.user.beneficiaries.ui.views.NavigateToScrollLetter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BeneficiariesActivity : Hilt_BeneficiariesActivity(), BeneficiariesViewController {

    /**
     * Hilt fills this field during super.onCreate, so it can be used from the next line of
     * onCreate onward.
     */
    @Inject
    lateinit var presenter: BeneficiariesPresenter
    /**
     * Lets the base activity reach the presenter without knowing its concrete type.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    private lateinit var binding: ActivityManageBeneficiariesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setListeners and presenter.onAttach, because both
        // the listeners and updateView read it and the lateinit field throws if it is read too
        // early.
        binding = setupBinding {
            ActivityManageBeneficiariesBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_my_frequent_companions)

        setListeners()
        // Attached only after the listeners are wired, so a presenter that calls updateView right
        // away finds a ready view.
        presenter.onAttach(this)
        FirebaseAnalytics.getInstance(this).logEvent("beneficiaries_screen", null)
    }

    private fun setListeners() {
        binding.addBeneficiaryButton.onButton1Click {
            presenter.navigateToAddBeneficiary()
        }
        // Submit and every keystroke both forward the text, so the list filters while typing; a
        // null query becomes an empty string, and returning true marks the event as handled.
        binding.beneficiariesSearchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.setQuery(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.setQuery(newText ?: "")
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after coming back from the beneficiary form, so the
        // presenter can refresh the list.
        presenter.onReattach(this)
    }

    /**
     * sizeOriginal is the unfiltered count and viewModel the filtered list, so a search with no
     * matches still keeps the search box instead of showing the empty message.
     */
    override fun updateView(viewModel: List<NavigateToBeneficiaryViewModel>, sizeOriginal: Int) {
        val beneficiariesCollection = binding.beneficiariesCollection as SimpleCollectionView<NavigateToBeneficiaryView, NavigateToBeneficiaryViewModel>
        if (sizeOriginal > 0) {
            binding.emptyMessage.visibility = View.GONE
            binding.beneficiariesSearchView.visibility = View.VISIBLE
            binding.viewSeparator.visibility = View.VISIBLE
            binding.scrollCustomView.visibility = View.VISIBLE
            beneficiariesCollection.visibility = View.VISIBLE
            beneficiariesCollection.setList(viewModel) { ->
                NavigateToBeneficiaryView(this)
            }
            beneficiariesCollection.setOnItemClickListener(presenter::onBeneficiarySelected)

            // Creacion de linear Scroll Views
            if (sizeOriginal == viewModel.size && sizeOriginal >= 15) {
                binding.linearScrollLetter.visibility = View.VISIBLE
                val linearScrollLetter = binding.linearScrollLetter as SimpleCollectionScrollLetter<NavigateToScrollLetter, String>
                linearScrollLetter.setList(viewModel.map { it.name }, beneficiariesCollection, binding.scrollCustomView) {
                    NavigateToScrollLetter(this)
                }
                linearScrollLetter.setChange()
                linearScrollLetter.visibility = View.VISIBLE
            } else {
                binding.linearScrollLetter.visibility = View.GONE
            }

        } else {
            binding.beneficiariesSearchView.visibility = View.GONE
            binding.viewSeparator.visibility = View.GONE
            binding.scrollCustomView.visibility = View.GONE
            binding.emptyMessage.visibility = View.VISIBLE
        }

        // The add button is bound again on every update, in both the empty and non-empty case.
        binding.addBeneficiaryButton.bind(BottomControlsViewModel(
                FieldViewModel(
                        "",
                        resources.getString(R.string.label_add_passenger),
                        R.drawable.ic_plus_sign,
                        true,
                        true,
                        true,
                        true
                ),
                null,
                null
        ))
    }

    override fun clearQuery() {
        binding.beneficiariesSearchView.setQuery("", false)
    }

    override fun navigateToBeneficiaryDetail(newBeneficiary: Boolean) {
        UserNavigator.navigateToBeneficiaryForm(this, newBeneficiary)
    }

    //region menu options
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (Math.abs(item.itemId)) {
            // The toolbar back icon set in onCreate closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    //endregion
}
