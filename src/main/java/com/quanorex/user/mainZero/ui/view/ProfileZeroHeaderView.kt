/*
 * Draws a collapsing profile header. bind fills the background, name and logo from a
 * ProfileZeroHeaderViewModel, with a kids color variant. onScrollChanged shrinks the header down
 * to the top bar plus the status bar, slides the name up and fades the logo. The status bar height
 * is read at construction, and the name's resting position is captured on the first scroll call;
 * every later resize builds on both.
 */
package com.quanorex.user.mainZero.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.android.databinding.ViewProfileHeaderZeroBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.mainZero.logic.viewmodel.ProfileZeroHeaderViewModel

class ProfileZeroHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : SimpleItemView<ProfileZeroHeaderViewModel, ViewProfileHeaderZeroBinding>(context, attrs, defStyleAttr) {

    private var statusBarHeight = 0
    private var initialNamePos = 0

    /**
     * If the platform dimension is not found, the height stays 0, and the collapsed header is only
     * as tall as the top bar.
     */
    init {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
    }

    override fun inflateAndBindView(): ViewProfileHeaderZeroBinding {
        return ViewProfileHeaderZeroBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: ProfileZeroHeaderViewModel) {
        with(binding){
            profileHeaderImageBackground.setImageResource(model.background)
            profileHeaderLabelName.update(model.name)
            if(model.isKids){
                profileHeaderLabelName.setTextColor(ContextCompat.getColor(context,R.color.iberia_warm_gray))
                profileHeaderButtonBack.setImageResource(R.drawable.ic_menu_back)
                profileHeaderImageIbPlusLogo.setImageResource(R.drawable.plus_logo_red)
            }
        }

    }

    fun setOnBackClick(action: () -> Unit) {
        binding.profileHeaderButtonBack.setOnClickListener { action() }
    }

    /**
     * The casts require RelativeLayout.LayoutParams on the header and
     * ConstraintLayout.LayoutParams on the name. Example: initialHeight 600, minHeight 200 and
     * scrollY 100 give height 500, and the method returns (500-200)/(600-200)=0.75.
     */
    fun onScrollChanged(scrollY: Int, initialHeight: Int): Float {
        // A cached 0 means the position has not been captured yet, so the name's top is re-read
        // until it is nonzero.
        if (initialNamePos == 0)
            initialNamePos = binding.profileHeaderLabelName.top

        val minHeight = binding.profileHeaderContainerTopbar.height + statusBarHeight
        var newHeight = initialHeight - scrollY
        val nameOffset = initialNamePos - (binding.profileHeaderImageIbPlusLogo.top + binding.profileHeaderContainerTopbar.top)

        if (newHeight <= minHeight) {
            newHeight = minHeight
        }
        layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
            height = newHeight
        }

        // The name rises by half the scroll distance, capped at nameOffset plus 4dp. With
        // nameOffset 80px and 4dp=12px, the cap is 92px, so scrollY 100 gives margin -50 and
        // scrollY 300 gives -92.
        val newOffset = -if (scrollY / 2 > nameOffset + AndroidUtils.dpToPx(4, context)) {
            nameOffset + AndroidUtils.dpToPx(4, context)
        } else {
            scrollY / 2
        }
        binding.profileHeaderLabelName.layoutParams = (binding.profileHeaderLabelName.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = newOffset
        }

        val opacity = (newHeight - minHeight) * 100.0f / (initialHeight - minHeight)
        binding.profileHeaderImageIbPlusLogo.alpha = opacity / 100

        return opacity / 100;
    }
}
