/*
 * Shows a touch-locked strip of calendar days and holds back the first and last entries until an
 * arrow reveals them. bind and updatePrices store the full list and show only its inner items.
 * Each arrow adds its stored edge item once, then scrolls by one item width. prev and next record
 * which edge items are already added, and they are cleared whenever the list is replaced.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import com.quanorex.android.databinding.ViewAvailabilityCalendarBinding
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.collection.ScaleYAnimator
import com.quanorex.core.utils.DimensionUtils
import rx.functions.Action1

class AvailabilityCalendarView : ImpCustomViewGroup<List<CalendarItemViewModel>, ViewAvailabilityCalendarBinding> {

    private var itemViewWidth: Int = 0
    /**
     * This is the full list with the edge items included. The arrows read its ends, and
     * updatePrices compares against it by identity to drop stale results.
     */
    private var originalList: List<CalendarItemViewModel>? = null
    private var calendarItemViewModels: List<CalendarItemViewModel>? = null

    var prev = false

    var next = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBind() = ViewAvailabilityCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(viewModel: List<CalendarItemViewModel>) = with(binding) {
        originalList = viewModel
        itemViewWidth = getItemViewWidth()

        prev = false
        next = false

        daysCollectionView.itemAnimator = ScaleYAnimator(AccelerateDecelerateInterpolator())
            .apply {
                addDuration = 300
            }

        // Drops the first and last entries. The list needs at least two items, because subList(1,
        // 0) and subList(1, -1) throw.
        calendarItemViewModels = viewModel.subList(1, viewModel.size - 1)

        daysCollectionView.setListOneByOne(calendarItemViewModels!!) {
            CalendarItemView(context)
                .apply { setWidth(itemViewWidth) }
        }
        // Consuming every touch blocks manual scrolling, so the strip moves only through the arrow
        // handlers.
        daysCollectionView.setOnTouchListener { _, _ -> true }
        prevDayView.setOnClickListener {
            onPrevDayClick()
        }
        nextDayView.setOnClickListener {
            onNextDayClick()
        }
    }

    fun updatePrices(updatedViewModels: List<CalendarItemViewModel>?) {
        with(binding) {
            originalList = updatedViewModels
            // A null update still clears originalList, so the arrows add nothing until new data
            // arrives.
            updatedViewModels ?: return
            Thread {
                val newViewModels = updatedViewModels.subList(1, updatedViewModels.size - 1)

                //Waiting for collection view to settle down
                while (daysCollectionView.childCount < newViewModels.size) {
                    try {
                        Thread.sleep(50)
                    } catch (e: InterruptedException) {
                    }
                }

                Handler(Looper.getMainLooper()).post {
                    // A newer updatePrices call has replaced originalList in the meantime, so this
                    // result is discarded.
                    if (originalList !== updatedViewModels) return@post
                    calendarItemViewModels = updatedViewModels.subList(1, updatedViewModels.size - 1)
                    // These are cleared because setList shows only the inner items again, so the
                    // edge items can be added anew.
                    prev = false
                    next = false
                    daysCollectionView.setList(calendarItemViewModels!!) {
                        CalendarItemView(context).apply {
                            setWidth(itemViewWidth)
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Splits the screen width minus 53 dp into five items. For example, on a 1080 px screen where
     * 53 dp converts to 145 px, each item is (1080 - 145) / 5 = 187 px.
     */
    private fun getItemViewWidth(): Int {
        val dimensionUtils = DimensionUtils(context)
        val screenWidth = dimensionUtils.screenWidth
        val padding = dimensionUtils.dpToPx(53f)
        val numberOfChildren = 5
        return (screenWidth.toInt() - padding.toInt() + 0) / numberOfChildren
    }

    private fun onNextDayClick() = with(binding) {
        val itemModel = originalList?.lastOrNull()
        // The last day is appended only on the first click after a bind or update. Later clicks
        // just scroll.
        if (!next && itemModel != null) {
            next = true
            calendarItemViewModels = calendarItemViewModels?.plus(itemModel)
            daysCollectionView.setList(calendarItemViewModels!!) {
                CalendarItemView(context)
                    .apply { setWidth(itemViewWidth) }
            }
        }

        // On every click, scrolls one item width forward 100 ms later.
        postDelayed({
            binding.daysCollectionView.smoothScrollBy(itemViewWidth, 0)
        }, 100)
    }

    private fun onPrevDayClick() {
        with(binding) {
            if (!prev) {
                prev = true
                // If originalList is null, this returns with prev already set. Later clicks then
                // skip prepending and only scroll back.
                val itemModel = originalList?.firstOrNull() ?: return
                calendarItemViewModels = listOf(
                    itemModel
                ) + (calendarItemViewModels ?: emptyList())
                binding.daysCollectionView.setList(
                    calendarItemViewModels!!
                ){
                    CalendarItemView(context).apply {
                        setWidth(itemViewWidth)
                    }
                }
            }
            postDelayed({
                binding.daysCollectionView.smoothScrollBy(-itemViewWidth, 0)
            }, 100)
        }
    }

    fun onDayClick(onClickListener: Action1<CalendarItemViewModel>) = with(binding) {
        daysCollectionView.setOnItemSelectedListener(onClickListener)
    }
}
