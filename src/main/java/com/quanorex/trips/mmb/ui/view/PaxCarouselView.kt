/*
 * Shows one page per passenger in a swipeable pager, with left and right arrows that step one page
 * and hide at the ends. The binding is inflated by init, which every constructor calls, so it is
 * ready before bind or setOnPaxClickListener. When the passenger count changes, bind builds a new
 * adapter, page listener and indicator; otherwise it updates the current adapter in place. The
 * click callback is kept in a field, so an adapter built later still gets it.
 */
package com.quanorex.trips.mmb.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.quanorex.android.databinding.ViewPaxCarouselBinding
import com.quanorex.checkin.ui.listeners.OnPageSelectedListener
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel
import com.quanorex.trips.mmb.ui.adapter.PaxCarouselViewPager

class PaxCarouselView : RelativeLayout {

    private lateinit var binding: ViewPaxCarouselBinding
    /**
     * Stored so that an adapter created by a later bind receives a callback set before it.
     */
    private var onPaxClick: ((Int) -> Unit)? = null
    /**
     * The listener added by the last rebuild, kept so it can be removed. Without removal, old
     * listeners would keep setting arrows from an outdated list.
     */
    private var pageListener: OnPageSelectedListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        binding = ViewPaxCarouselBinding.inflate(LayoutInflater.from(context), this, true)

        binding.paxCarouselLeft.setOnClickListener {
            binding.paxCarouselViewPager.setCurrentItem(binding.paxCarouselViewPager.currentItem - 1, true)
        }
        binding.paxCarouselRight.setOnClickListener {
            binding.paxCarouselViewPager.setCurrentItem(binding.paxCarouselViewPager.currentItem + 1, true)
        }
    }

    fun bind(model: List<MMBViewModel.PaxInfo>) {
        // The existing adapter is reused only while the passenger count stays the same
        if (binding.paxCarouselViewPager.adapter == null || binding.paxCarouselViewPager.adapter!!.count != model.size) {
            binding.paxCarouselViewPager.adapter =
                    PaxCarouselViewPager(context, model, onPaxClick)

            // Only one page listener stays registered, so arrow visibility always follows the
            // newest model.
            pageListener?.let { binding.paxCarouselViewPager.removeOnPageChangeListener(it) }
            val listener = object : OnPageSelectedListener() {
                override fun onPageSelected(position: Int) {
                    setNavigationArrows(model, position)
                }
            }
            pageListener = listener
            binding.paxCarouselViewPager.addOnPageChangeListener(listener)

            // A new adapter starts on page 0, so the arrows are set here directly rather than
            // waiting for a page-change callback.
            setNavigationArrows(model, 0)

            binding.paxCarouselPagerIndicator.setupWithViewPager(binding.paxCarouselViewPager)

            // INVISIBLE rather than GONE keeps the indicator's space in the layout when there are
            // zero or one passengers.
            if (model.size <= 1) {
                binding.paxCarouselPagerIndicator.visibility = View.INVISIBLE
            } else {
                binding.paxCarouselPagerIndicator.visibility = View.VISIBLE
            }

        } else {
            (binding.paxCarouselViewPager.adapter as PaxCarouselViewPager).update(model)
        }
    }

    /**
     * Example with 3 passengers: position 0 hides left and shows right, 1 shows both, and 2 shows
     * left and hides right. With 0 passengers, position 0 is both ≤ 0 and ≥ -1, so both arrows are
     * hidden.
     */
    private fun setNavigationArrows(model: List<MMBViewModel.PaxInfo>, position: Int) {
        if (position <= 0) {
            binding.paxCarouselLeft.visibility = View.GONE
        } else {
            binding.paxCarouselLeft.visibility = View.VISIBLE
        }
        if (position >= model.size - 1) {
            binding.paxCarouselRight.visibility = View.GONE
        } else {
            binding.paxCarouselRight.visibility = View.VISIBLE
        }
        if (model.size == 1) {
            binding.paxCarouselLeft.visibility = View.GONE
            binding.paxCarouselRight.visibility = View.GONE
        }
    }

    /**
     * Also pushes the callback to the current adapter if it is a PaxCarouselViewPager. With no
     * adapter yet, the next bind passes it on.
     */
    fun setOnPaxClickListener(action: (Int) -> Unit) {
        onPaxClick = action
        (binding.paxCarouselViewPager.adapter as? PaxCarouselViewPager)?.listener = onPaxClick
    }
}
