/*
 * Shows one availability line: a slice info view beside a horizontal row of offer cells, bound
 * from an AvailabilityLineViewModel. bind stores the model, fills the slice info view and builds
 * one AvailabilityOfferItemView per offer. It then posts a zero-distance swipe end. The swipe
 * methods pass the slice info view and the line's viewSizes to AvailabilityLayoutHelper. The click
 * and full-swipe hooks report the model that is bound at that moment.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quanorex.android.databinding.ViewAvailabilityLineBinding
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Action2

class AvailabilityLineView : ImpItemView<AvailabilityLineViewModel, ViewAvailabilityLineBinding> {

    /**
     * Set only in bind, and every swipe and click callback reads it, so calling any of them before
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: AvailabilityLineViewModel

    override fun afterInit() {
        super.afterInit()
        // With no layout transition, layout changes to this line's children happen without
        // animation.
        layoutTransition = null
        binding.lineOffersView.orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ViewAvailabilityLineBinding {
        return ViewAvailabilityLineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: AvailabilityLineViewModel) {
        // Stored before the post below, so the deferred onSwipedEnded reads this model's view
        // sizes.
        this.model = model

        binding.sliceInfoView.bind(model.sliceInfo)

        binding.lineOffersView.setList(model.offers) { -> AvailabilityOfferItemView(context) }

        // Reset the slice info position once the view has been laid out
        post { onSwipedEnded(0F) }
    }

    fun onSwiping(distanceX: Float) {
        AvailabilityLayoutHelper.onSwiping(binding.sliceInfoView,
                distanceX, model.sliceInfo.viewSizes)
    }

    fun onSwipedEnded(distance: Float) {
        AvailabilityLayoutHelper.onSwipedEnded(binding.sliceInfoView,
                distance, model.sliceInfo.viewSizes)
    }

    fun onSwipedAdjust() {
        AvailabilityLayoutHelper.onSwipedNeedAdjust(binding.sliceInfoView,
                model.sliceInfo.viewSizes)
    }

    fun onSliceInfoClick(onSliceInfoClickListener: Action1<AvailabilityLineViewModel>) {
        // The lambda reads model at tap time, so after a rebind it reports the newer model.
        binding.sliceInfoView.setOnClickListener { onSliceInfoClickListener.call(model) }
    }

    fun onOfferItemClick(onOfferClicked: Action2<AvailabilityLineViewModel, OfferViewModel>) {
        (binding.lineOffersView as SimpleCollectionView<AvailabilityOfferItemView, OfferViewModel>).setOnItemSelectedListener { viewModel ->
            onOfferClicked.call(model, viewModel)
        }
    }

    /**
     * Callback called when the slice info view is fully swiped.
     * It is only invoked for the line with id 0.
     * */
    fun onFullySwiped(onFullySwipedListener: Action0) {
        binding.sliceInfoView.onFullySwiped {
            // The id is checked on each full swipe, not when the listener is registered.
            if (model.id == 0) {
                onFullySwipedListener.call()
            }
        }
    }
}
