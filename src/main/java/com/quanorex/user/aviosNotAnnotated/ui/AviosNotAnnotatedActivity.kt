/*
 * Shows a list of items and passes the user's actions on. onCreate inflates the binding, sets up
 * the toolbar, attaches this activity to the presenter and then wires the click listeners. The
 * view-controller callbacks do the visible work: update switches to the empty layout,
 * showAviosNotAnnotated fills the list, and the item overload and onAddButtonClicked navigate.
 * Position-based item clicks and add-button taps go to the presenter instead.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import android.os.Bundle
import android.view.View

import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityAviosnotannotatedListBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedPresenter
import com.quanorex.user.aviosNotAnnotated.logic.adapter.AviosNotAnnotatedListAdapter
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

/**
 * An Activity representing a list of avios not annotated.
 */

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AviosNotAnnotatedActivity : Hilt_AviosNotAnnotatedActivity(),
    AviosNotAnnotatedViewController, AviosNotAnnotatedListAdapter.AviosNotAnnotatedClickListener {

    /**
     * Assigned in onCreate; any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAviosnotannotatedListBinding

    @Inject
    lateinit var mPresenter: AviosNotAnnotatedPresenter

    @Inject
    lateinit var mAdapter: AviosNotAnnotatedListAdapter

    /**
     * Exposes the injected presenter as the BasePresenter type that this override requires.
     */
    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With attach set to true, the inflated layout is added to the parent that setupBinding
        // passes in as it.
        binding =
            setupBinding { ActivityAviosnotannotatedListBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        // Locale.ROOT makes the upper-casing the same on every device, whatever its language
        // setting.
        setTitle(resources.getString(R.string.label_avios_not_annotated).uppercase(Locale.ROOT))
        showToolbarSeparator(false)
        // Runs after binding is assigned, so any callback made during attach finds the views
        // ready.
        mPresenter.onAttach(this)
        setListeners()
    }

    override fun update(viewModel: AviosNotAnnotatedViewModel) {
        binding.apply {
            // Only a count of exactly zero changes visibility, and nothing here switches back to
            // the list layout.
            if (viewModel.sentAviosNotAnnotated == 0) {
                lyAviosNotAnnotatedList.visibility = View.GONE
                lyAviosNotAnnotatedListEmpty.visibility = View.VISIBLE
            }
        }
    }

    override fun showAviosNotAnnotated(aviosNotAnnotated: PagedList<AviosNotAnnotated>) {
        // The layout manager and adapter are set again on every call, and the listener is set
        // before the adapter is attached.
        binding.rvAviosNotAnnotatedList.layoutManager = LinearLayoutManager(context)
        mAdapter.mListener = this
        binding.rvAviosNotAnnotatedList.adapter = mAdapter
        mAdapter.submitList(aviosNotAnnotated)
    }

    /**
     * The adapter reports clicks by position, so resolving the item is left to the presenter.
     */
    override fun onAviosNotAnnotatedClicked(position: Int) {
        mPresenter.onAviosNotAnnotatedClicked(position)
    }

    /**
     * This overload receives the item itself and opens its details screen.
     */
    override fun onAviosNotAnnotatedClicked(aviosNotAnnotated: AviosNotAnnotated) {
        Navigator.navigateToAviosNotAnnotatedDetails(this, aviosNotAnnotated)
    }

    override fun onAddButtonClicked() {
        Navigator.navigateToNewAviosNotAnnotated(this)
    }

    private fun setListeners() {
        binding.apply {
            lyAviosNotAnnotatedListAddButton.setOnClickListener {
                mPresenter.onAddButtonClicked()
            }

            searchPlaceholderTitle.setOnClickListener {
                // Builds a fixed sample item and opens its details directly, without going through
                // the presenter.
                onAviosNotAnnotatedClicked(
                    AviosNotAnnotated(
                        "00",
                        AviosNotAnnotated.Status.ACCEPTED,
                        "Nombre",
                        "Apellido1",
                        "0426",
                        "12314545121",
                        "MAD",
                        "BIO",
                        "25/10/2025",
                        "ff@gg.dd"
                    )
                )
            }
        }
    }

    /**
     * These are Intent extra keys and distinct request codes from 1 to 4, none of them used inside
     * this class.
     */
    companion object {
        const val EXTRA_AVIONOTNOTED = "pExtraAviosNotAnnotated"
        const val EXTRA_TIPE = "TipeAviosNotAnnotated"
        const val AVIONOTNOTED_DETAILS_REQUEST = 1
        const val NEW_AVIONOTNOTED_REQUEST = 2
        const val OK_AVIONOTNOTED_REQUEST = 3
        const val RESEND_AVIONOTNOTED_REQUEST = 4
    }
}
