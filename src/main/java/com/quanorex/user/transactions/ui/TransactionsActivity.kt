/*
 * Shows the user's transaction list, a points summary, progress graphs and a collapsible filter
 * form, and leaves every decision to a presenter. onCreate inflates the layout, attaches this
 * activity to the presenter and wires the widget listeners. Each listener passes the user's action
 * to the presenter instead of changing views itself. The presenter answers through
 * TransactionsViewController: update redraws each section from one TransactionsViewModel,
 * showTransactions gives a paged list to the injected adapter, and showFilterForm and
 * hideFilterForm fade the form in or out. The presenter's isFilterShown flag decides whether those
 * fades run and what the toolbar Up button does.
 */
package com.quanorex.user.transactions.ui

import activitystarter.MakeActivityStarter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityTransactionsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.logic.TransactionsPresenter
import com.quanorex.user.transactions.logic.adapter.TransactionsListAdapter
import com.quanorex.user.transactions.logic.viewmodel.TransactionsViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
@MakeActivityStarter
class TransactionsActivity :
    com.quanorex.user.transactions.ui.Hilt_TransactionsActivity(),
    TransactionsViewController,
    TransactionsListAdapter.TransactionClickListener {

    @Inject
    lateinit var presenter: TransactionsPresenter

    @Inject
    lateinit var mAdapter: com.quanorex.user.transactions.logic.adapter.TransactionsListAdapter

    private lateinit var binding: ActivityTransactionsBinding

    /**
     * The binding is assigned before anything else because setListeners, and every view callback
     * the presenter may make after onAttach, reach the views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityTransactionsBinding.inflate(layoutInflater, it, true) }

        setTitle(R.string.label_my_movements)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Date and sector widgets report their new value tagged with a TransactionsViewController.Id,
     * so the presenter can tell which filter field changed. The last listener leaves the screen
     * through UserNavigator without involving the presenter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding.transactionsFilterButton.setOnClickListener {
            presenter.showFilterForm()
        }
        binding.transactionsFilterDelete.setOnClickListener {
            presenter.clearFilter()
        }
        binding.transactionsFilterFormDateFrom.onDateChange {
            presenter.onFieldUpdated(TransactionsViewController.Id.DATE_FROM, it)
        }
        binding.transactionsFilterFormDateTo.onDateChange {
            presenter.onFieldUpdated(TransactionsViewController.Id.DATE_TO, it)
        }
        // The position argument is ignored, and only the selected item is forwarded.
        binding.transactionsFilterFormPickerSector.onItemSelected { it, position ->
            presenter.onFieldUpdated(TransactionsViewController.Id.SECTOR, it)
        }

        binding.transactionsFilterFormButtonApply.setOnClickListener {
            presenter.applyFilter()
        }
        binding.transactionsTvRequestIt.setOnClickListener {
            UserNavigator.navigateToAviosNotAnnotatedActivity(this)
        }
    }

    /**
     * Fades the form to fully opaque over 350 ms and switches the toolbar title, but only when the
     * presenter reports the form as not shown. Repeated calls, such as those from update, then do
     * nothing.
     */
    @Suppress("CheckResult")
    override fun showFilterForm() {
        val fd = binding.transactionsFilterFormView
        if (!presenter.isFilterShown()) {
            fd.animate()
                .alpha(1f)
                .setDuration(350)
                .setListener(object : AnimatorListenerAdapter() {
                    // At the start the form becomes visible, but its children cannot take focus
                    // yet, and the graph header and result list are hidden so only the form is
                    // seen during the fade.
                    override fun onAnimationStart(animation: Animator) {
                        with(fd) {
                            // Keep focus away from the form until it is shown
                            descendantFocusability =
                                ViewGroup.FOCUS_BLOCK_DESCENDANTS
                            visibility = View.VISIBLE
                            showOrHideExtraForFilter(false)
                        }
                    }

                    // Focus reaches the form's fields only after the fade has finished.
                    override fun onAnimationEnd(animation: Animator) {
                        fd.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    }
                })
                .start()
            setTitle(R.string.label_filter_transactions)
        }
    }

    /**
     * Fades to transparent and sets GONE only in onAnimationEnd, so the form stays laid out while
     * it fades. The areas hidden by showFilterForm are not restored here. In this file they come
     * back through the visibility branches of update.
     */
    override fun hideFilterForm() {
        val fd = binding.transactionsFilterFormView
        if (presenter.isFilterShown()) {
            fd.animate()
                .alpha(0f)
                .setDuration(350)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(arg0: Animator) {
                        fd.visibility = View.GONE
                    }
                })
                .start()
            setTitle(R.string.label_my_movements)
        }
    }

    /**
     * Sets the graph and filter header and the results list to the same state. A false value uses
     * GONE, so both take no layout space.
     */
    fun showOrHideExtraForFilter(visible: Boolean) {
        val flag: Int
        if (visible)
            flag = View.VISIBLE
        else
            flag = View.GONE

        with(binding) {
            graphOvalsAndFilter.visibility = flag
            transactionsResults.visibility = flag
        }
    }

    override fun update(viewModel: TransactionsViewModel) {
        with(binding) {
            viewUserPoints.run {
                aviosAmountView.update(viewModel.aviosAmount)
                currentPointsView.update(viewModel.eliteAmount)
            }
            transactionsFilterFormDateFrom.apply {
                update(viewModel.filterData.fromDate)
            }
            transactionsFilterFormDateTo.apply {
                update(viewModel.filterData.toDate)
            }
            transactionsFilterFormPickerSector.apply {
                update(viewModel.filterData.sector)
            }

            // Graphs appear only when they are active and at least one progress value exists. For
            // example, with isActiveGraph true, progressFlights null and progressElite set, the
            // elite bar is shown and the flights bar is hidden.
            if (viewModel.isActiveGraph
                && (viewModel.progressFlights != null || viewModel.progressElite != null)
            ) {
                // With no progress text, both the label and the divider below the graphs are
                // hidden.
                viewModel.progressText?.let {
                    transactionsLabelProgressText.update(viewModel.progressText)
                } ?: transactionsLabelProgressText.run {
                    visibility = View.GONE
                    binding.dividerGraphsFilter.visibility = View.GONE
                }

                viewModel.progressFlights?.let {
                    transactionsProgressFlights.bind(viewModel.progressFlights)
                    transactionsProgressFlights.visibility = View.VISIBLE
                } ?: transactionsProgressFlights.run {
                    visibility = View.GONE
                }

                viewModel.progressElite?.let {
                    transactionsProgressElitePoints.bind(viewModel.progressElite)
                    transactionsProgressElitePoints.visibility = View.VISIBLE
                } ?: transactionsProgressElitePoints.run {
                    visibility = View.GONE
                }

                transactionsLabelProgressPeriod.update(viewModel.progressDates)
            } else {
                transactionsLabelProgressText.visibility = View.GONE
                graphOvalsAndFilter.visibility = View.GONE
            }

            // There are three filter states. With no filter set, the filter button shows. With a
            // filter set and visible, the form reopens with its field values. With a filter set
            // but hidden, a summary shows the count and only those date and sector parts that hold
            // values.
            if (!viewModel.filterData.isSet()) {
                graphOvalsAndFilter.visibility = View.VISIBLE
                transactionsFilterButton.visibility = View.VISIBLE
                transactionsFilterContainer.visibility = View.GONE
            } else {
                if (viewModel.filterData.visible) {
                    showFilterForm()
                    transactionsFilterFormDateFrom.update(viewModel.filterData.fromDate)
                    transactionsFilterFormDateTo.update(viewModel.filterData.toDate)
                    transactionsFilterFormPickerSector.update(viewModel.filterData.sector)
                } else {
                    graphOvalsAndFilter.visibility = View.GONE
                    transactionsFilterButton.visibility = View.GONE
                    transactionsFilterContainer.visibility = View.VISIBLE
                    transactionsFilterCount.update("${viewModel.filterSize} ")

                    // The date row shows if either end has a label. Both labels are then passed
                    // on, even when one of them is null.
                    if (viewModel.filterData.fromDate.dateLabel != null
                        || viewModel.filterData.toDate.dateLabel != null
                    ) {
                        transactionsFilterDateFrom.update(viewModel.filterData.fromDate.dateLabel)
                        transactionsFilterDateTo.update(viewModel.filterData.toDate.dateLabel)
                        transactionsFilterDateContainer.visibility = View.VISIBLE
                    } else
                        transactionsFilterDateContainer.visibility = View.GONE

                    if (viewModel.filterData.sector.value == null)
                        transactionsFilterSector.visibility = View.GONE
                    else {
                        transactionsFilterSector.update(viewModel.filterData.sector.value.label)
                        transactionsFilterSector.visibility = View.VISIBLE
                    }

                }

            }

            // Loading takes priority over everything else. A null results value is not treated as
            // empty and falls through to the last branch, so the list is shown.
            if (viewModel.isLoading) {
                transactionsResultsLoading.visibility = View.VISIBLE
                transactionsResults.visibility = View.GONE
                lyResultsListEmpty.visibility = View.GONE
                lyMovementsListEmpty.visibility = View.GONE
            } else if (viewModel.results?.isEmpty() == true) {
                transactionsResults.visibility = View.GONE
                transactionsResultsLoading.visibility = View.GONE
                // An empty list with an active filter shows the no-results layout. Without a
                // filter it shows the no-movements layout and also hides graphOvalsAndFilter.
                if (viewModel.filterData.isSet()) {
                    lyMovementsListEmpty.visibility = View.GONE
                    lyResultsListEmpty.visibility = View.VISIBLE
                } else {
                    lyMovementsListEmpty.visibility = View.VISIBLE
                    lyResultsListEmpty.visibility = View.GONE
                    graphOvalsAndFilter.visibility = View.GONE
                }
            } else {
                transactionsResults.visibility = View.VISIBLE
                lyResultsListEmpty.visibility = View.GONE
                lyMovementsListEmpty.visibility = View.GONE
                transactionsResultsLoading.visibility = View.GONE
            }
            // Repeats the graph condition in negated form to also hide the period label and the
            // divider, which the earlier else branch leaves untouched.
            if (!viewModel.isActiveGraph
                || (viewModel.progressFlights == null && viewModel.progressElite == null)
            ) {
                transactionsLabelProgressText.visibility = View.GONE
                transactionsLabelProgressPeriod.visibility = View.GONE
                binding.dividerGraphsFilter.visibility = View.GONE
            }

            // Each progress bar with a null value is hidden, even when the graph branch did not
            // run.
            if (viewModel.progressFlights == null) {
                transactionsProgressFlights.visibility = View.GONE
            }
            if (viewModel.progressElite == null) {
                transactionsProgressElitePoints.visibility = View.GONE
            }
        }

    }

    /**
     * The layout manager, the adapter's context and its listener are set again on every call
     * before the list is submitted. The adapter therefore calls back into this activity, and
     * submitList replaces the paged list it currently holds.
     */
    override fun showTransactions(transactions: PagedList<Transaction>) {
        with(binding) {
            transactionsResults.layoutManager = LinearLayoutManager(this@TransactionsActivity)
            mAdapter.run {
                context = this@TransactionsActivity
                mListener = this@TransactionsActivity
            }
            transactionsResults.adapter = mAdapter

            mAdapter.submitList(transactions)
        }
    }

    /**
     * The adapter reports row clicks through mListener, and each click is handed to the presenter,
     * which retrieves that transaction's detail.
     */
    override fun onTransactionClicked(transaction: Transaction) {
        presenter.retrieveTransactionDetail(transaction)
    }

    /**
     * Any loading indicator is dismissed before the base class tears the activity down.
     */
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    /**
     * Adds no items of its own. Returning true still displays whatever menu the base class builds.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * The toolbar Up button first closes an open filter form through the presenter. It finishes
     * the activity only when no form is shown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (presenter.isFilterShown())
                    presenter.hideFilterForm(true)
                else
                    finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Exposes the injected presenter to the base activity as a generic BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> =
        presenter

}
