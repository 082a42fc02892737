package com.quanorex.trips.mmb.ui.adapter

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quanorex.core.ui.adapters.ViewPagerAdapter
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel
import com.quanorex.trips.mmb.ui.view.PaxCarouselItemView

class PaxCarouselViewPager(
    val context: Context,
    var model: List<MMBViewModel.PaxInfo>,
    var listener: ((position:Int)-> Unit)?): ViewPagerAdapter() {

    private val paxItemViews:MutableList<PaxCarouselItemView> = mutableListOf()

    /**
     * Returns the cached view for a position when there is one. The cache is filled up to the
     * requested position, and each view's click listener reports the index it is cached at.
     */
    override fun getView(position: Int, pager: ViewPager): View {
        while (position > paxItemViews.size-1) {
            val index = paxItemViews.size
            PaxCarouselItemView(context).apply {
                setOnClickListener {
                    listener?.invoke(index)
                }
            }.apply {
                paxItemViews.add(this)
            }
        }
        val view:PaxCarouselItemView =
            if (position > paxItemViews.size-1)
                PaxCarouselItemView(context)
            else
                paxItemViews[position]
        return view.apply { bind(model[position]) }
    }

    override fun getCount(): Int = model.size

    /**
     * Rebinds only the cached views. Positions without a cached view pick up the new model the
     * next time getView runs. The new list must have at least as many entries as there are cached
     * views, or indexing fails.
     */
    fun update(model: List<MMBViewModel.PaxInfo>) {
        this.model = model
        val count = paxItemViews.size
        for (i in 0 until count){
            paxItemViews[i].bind(model[i])
        }
    }

}
