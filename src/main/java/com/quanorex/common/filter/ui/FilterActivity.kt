/*
 * Screen that lists filter groups and submits the option chosen in each group to the presenter.
 * onCreate inflates the binding, sets up the toolbar and attaches itself to the injected
 * presenter, which supplies content through update. update rebuilds the group list, one
 * FilterOptionsView per entry in viewModel.filters. On submit, each group view reports a pair of
 * its title and selected option id.
 */
package com.quanorex.common.filter.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFilterBinding
import com.quanorex.common.filter.logic.FilterPresenter
import com.quanorex.common.filter.logic.viewModels.FilterOptionsListViewModel
import com.quanorex.common.filter.logic.viewModels.FilterViewModel
import com.quanorex.common.filter.ui.views.FilterOptionsView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class FilterActivity: Hilt_FilterActivity(), FilterViewController {

    @Inject
    lateinit var presenter: FilterPresenter

    private lateinit var binding: ActivityFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityFilterBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_discount)
        // The binding is assigned before attaching, because update reads the lateinit binding and
        // would throw if it were called before onCreate had set it.
        presenter.onAttach(this)

        binding.submitButton.onClicked {
            // A group with no selected option still yields a pair, with an empty id.
            presenter.onSubmit((binding.filters as SimpleCollectionView<FilterOptionsView, FilterOptionsListViewModel>).mapChild { it.getSelected() })
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * setList receives a factory lambda, so every group row is a fresh FilterOptionsView made with
     * this context.
     */
    override fun update(viewModel: FilterViewModel) {
        (binding.filters as SimpleCollectionView<FilterOptionsView, FilterOptionsListViewModel>).setList(viewModel.filters) { ->
            FilterOptionsView(context)
        }
        binding.submitButton.setText(viewModel.submitText)
    }
}
