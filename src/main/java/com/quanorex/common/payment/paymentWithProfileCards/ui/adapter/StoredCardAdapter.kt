/*
 * Supplies pager pages for saved cards, building one StoredCardItemView per position on demand and
 * caching it so later requests reuse it. Each new page is wired to the StoredCardAdapterListener
 * for CVV info, CVV edits and expiration taps, and to onDeleteClickListener. The update method
 * swaps the list and rebinds the cached pages, while getCount always follows the current list.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui.adapter

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.PaymentWithProfileCardsViewModel
import com.quanorex.common.payment.paymentWithProfileCards.ui.view.StoredCardItemView
import com.quanorex.core.ui.adapters.ViewPagerAdapter

class StoredCardAdapter(
    var context: Context,
    var storedCardViewModel: List<PaymentWithProfileCardsViewModel.ProfileCardViewModel>,
    var storedCardAdapterListener: StoredCardAdapterListener
) : ViewPagerAdapter() {

    private val storedCardViews = mutableListOf<StoredCardItemView>()
    /**
     * Read only when a page is created, so it must be set before pages are first requested; cached
     * pages keep what they got, and null leaves the delete button untouched.
     */
    var onDeleteClickListener: View.OnClickListener? = null

    override fun getView(position: Int, pager: ViewPager): View {
        // Fills the cache up to the requested index so every cached page gets its listeners; for
        // example, asking for position 2 with an empty cache creates pages 0, 1 and 2.
        while (position > storedCardViews.size - 1) {

            val view = StoredCardItemView(context)
            view.onCvvInfoClick { storedCardAdapterListener.showCvvInfo() }
            view.onFieldUpdated { id, value -> storedCardAdapterListener.onFieldChanged(id, value) }
            view.setExpirationViewClickListener { storedCardAdapterListener.showExpirationPickerDialog() }
            view.onDeleteClick(onDeleteClickListener)
            storedCardViews.add(view)
        }
        val view = if (position > storedCardViews.size - 1) {
            StoredCardItemView(context)
        } else {
            storedCardViews[position]
        }
        view.bind(storedCardViewModel[position])
        return view
    }

    /**
     * Rebinds only pages already built that still have an entry in the new list.
     */
    fun update(storedCardViewModel: List<PaymentWithProfileCardsViewModel.ProfileCardViewModel>) {
        this.storedCardViewModel = storedCardViewModel
        for (i in 0 until minOf(storedCardViews.size, storedCardViewModel.size)) {
            storedCardViews[i].bind(storedCardViewModel[i])
        }
    }

    override fun getCount() = storedCardViewModel.size
}
