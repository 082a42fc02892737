/*
 * Draws the collapsible profile header: background, name, number and card level, plus a kids
 * variant in a single gray color. Fields capture the inflated views' original colors and drawables
 * so bind can restore them after a kids bind. The constructor sizes a spacer to the status bar
 * height. onScrollChanged, called by the scrolling owner, shrinks the header toward the top bar,
 * lifts the name, and fades the logo, level row and benefits link, returning that fade.
 */
package com.quanorex.user.main.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.databinding.ViewProfileHeaderBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.main.logic.viewmodel.ProfileHeaderViewModel

class ProfileHeaderView : SimpleItemView<ProfileHeaderViewModel, ViewProfileHeaderBinding> {
    /**
     * Stays 0 if the platform dimension is not found. That leaves the spacer with no height and
     * the collapsed minimum equal to the top bar alone.
     */
    private var statusBarHeight = 0
    /**
     * Zero means not yet read. The first onScrollChanged stores the name's layout top, so that
     * call should come once the header is laid out.
     */
    private var initialNamePos = 0
    /**
     * Read from the freshly inflated views before any bind, so these hold the layout's own
     * styling.
     */
    private val defaultCopyIconFilter = binding.profileHeaderCopyIcon.colorFilter
    private val defaultNameColors = binding.profileHeaderLabelName.textColors
    private val defaultIbPlusNumberColors = binding.profileHeaderLabelIbPlusNumber.textColors
    private val defaultDotColors = binding.profileHeaderLabelDot.textColors
    private val defaultCardLevelColors = binding.profileHeaderLabelCardLevel.textColors
    private val defaultSeeBenefitsColors = binding.profileHeaderLabelSeeBenefits.textColors
    private val defaultBackIcon = binding.profileHeaderButtonBack.drawable
    private val defaultIbPlusLogo = binding.profileHeaderImageIbPlusLogo.drawable

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // getIdentifier returns 0 when the platform resource is missing, hence the check.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // Assumes the spacer's parent is a LinearLayout; any other parent type makes this cast
        // throw.
        binding.profileHeaderSpaceSystemBar.layoutParams =
            (binding.profileHeaderSpaceSystemBar.layoutParams as LinearLayout.LayoutParams).apply {
                height = statusBarHeight
            }
    }

    override fun inflateAndBindView(): ViewProfileHeaderBinding {
        return ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: ProfileHeaderViewModel) = with(binding) {
        profileHeaderImageBackground.setImageResource(model.background)
        profileHeaderLabelName.update(model.name)
        profileHeaderLabelIbPlusNumber.update(model.ibPlusNumber)
        profileHeaderLabelCardLevel.update(model.cardLevel)
        profileHeaderLabelIbPlusNumber.setTypeface(null, Typeface.BOLD)
        profileHeaderLabelCardLevel.setTypeface(null, Typeface.BOLD)
        // Kids styling is applied here. Rebinding with isKids false restores the original styling.
        if (model.isKids) {
            // Every kids change here has a matching restore in the else branch. A newly styled
            // element needs a default field and an entry in both branches.
            profileHeaderCopyIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderLabelName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderLabelIbPlusNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderLabelDot.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderLabelCardLevel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderLabelSeeBenefits.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iberia_warm_gray
                )
            )
            profileHeaderButtonBack.setImageResource(R.drawable.ic_menu_back)
            profileHeaderImageIbPlusLogo.setImageResource(R.drawable.img_user_header_ibplus_logo)
        } else {
            profileHeaderCopyIcon.setColorFilter(defaultCopyIconFilter)
            profileHeaderLabelName.setTextColor(defaultNameColors)
            profileHeaderLabelIbPlusNumber.setTextColor(defaultIbPlusNumberColors)
            profileHeaderLabelDot.setTextColor(defaultDotColors)
            profileHeaderLabelCardLevel.setTextColor(defaultCardLevelColors)
            profileHeaderLabelSeeBenefits.setTextColor(defaultSeeBenefitsColors)
            profileHeaderButtonBack.setImageDrawable(defaultBackIcon)
            profileHeaderImageIbPlusLogo.setImageDrawable(defaultIbPlusLogo)
        }

        profileHeaderCopyIcon.setOnClickListener {
            // Copies the number without its first two characters; a number shorter than two
            // characters copies an empty string.
            context.copyClipboard(model.ibPlusNumber.drop(2))
        }
    }

    /**
     * Each call replaces the previous back listener.
     */
    fun setOnBackClick(action: () -> Unit) {
        binding.profileHeaderButtonBack.setOnClickListener { action() }
    }

    /**
     * scrollY is the distance scrolled and initialHeight the expanded height. Returns the fade
     * fraction also applied to the logo, level row and benefits link.
     */
    fun onScrollChanged(
        scrollY: Int,
        initialHeight: Int,
    ): Float = with(binding) {
        if (initialNamePos == 0) initialNamePos = profileHeaderLabelName.top
        val minHeight =
            profileHeaderContainerTopbar.height + statusBarHeight
        // Height shrinks one pixel per scrolled pixel and stops at minHeight. With initialHeight
        // 600 and minHeight 200, scrollY 100 gives 500 and scrollY 450 gives 200.
        val height = if (initialHeight - scrollY <= minHeight) {
            minHeight
        } else {
            initialHeight - scrollY
        }
        // Assumes this view sits in a RelativeLayout.
        layoutParams =
            (layoutParams as RelativeLayout.LayoutParams).apply {
                this.height = height
            }
        // How far the name may rise: the distance from its starting top to the logo's top inside
        // the top bar, plus 4dp.
        val diff =
            initialNamePos - (profileHeaderImageIbPlusLogo.top + profileHeaderContainerTopbar.top)
        val resultDiff = diff + AndroidUtils.dpToPx(4, context)
        // The name rises at half the scroll speed until capped. With resultDiff 120, scrollY 100
        // gives -50 and scrollY 300 gives -120.
        val newTopMargin = if (scrollY / 2 <= resultDiff) -(scrollY / 2) else -resultDiff
        (profileHeaderLabelName.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = newTopMargin
            profileHeaderLabelName.layoutParams = this
        }
        // The *100 and /100 cancel, leaving the share of collapsible height still open. With the
        // numbers above, height 500 gives 300/400 = 0.75, and minHeight gives 0.
        val alpha =
            (height - minHeight.toFloat()) * 100 / (initialHeight - minHeight.toFloat()) / 100
        profileHeaderImageIbPlusLogo.alpha = alpha
        profileHeaderContainerIbPlusAndLevel.alpha = alpha
        profileHeaderLabelSeeBenefits.alpha = alpha
        alpha
    }

    /**
     * Each call replaces the previous benefits listener.
     */
    fun setOnSeeBenefitsClick(action: () -> Unit) {
        binding.profileHeaderLabelSeeBenefits.setOnClickListener { action() }
    }
}
