/*
 * Stacks up to five banner items as rows, where each row is an item_banner layout holding one or
 * two cells. setList clears the container and picks a row pattern by list size. Odd counts start
 * with a single-cell row, and the rest fill two-cell rows. Only the last row is built with
 * isLatest set, which hides its bottom separator. A list of zero or more than five items matches
 * no branch and leaves the container empty.
 */
package com.quanorex.trips.mmb.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.BannerContainerListBinding
import com.quanorex.core.ui.views.CustomTextView

class BannerListView: LinearLayout {

    private val binding: BannerContainerListBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Passing this as the root attaches the inflated layout to this view;
        // binding.llBannerContainer is the container that setList fills. The two shorter
        // constructors delegate here, so each path sets binding.
        binding = BannerContainerListBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        binding = BannerContainerListBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * removeAllViews runs first, so calling setList again replaces the rows instead of appending
     * to them.
     */
    fun setList(list: List<BannerItem>){
        binding.llBannerContainer.removeAllViews()
        when (list.size) {
            1 -> {
                binding.llBannerContainer.addView(createSingleBanner(context, list[0], true))
            }
            2 -> {
                binding.llBannerContainer.addView(createDoubleBanner(context, list[0], list[1], true))
            }
            // Example: three items give a single row with item 0, then a double row with items 1
            // and 2. Only the second row gets isLatest true, so only its separator is hidden.
            3 -> {
                binding.llBannerContainer.addView(createSingleBanner(context, list[0]))
                binding.llBannerContainer.addView(createDoubleBanner(context, list[1], list[2], true))
            }
            4 -> {
                binding.llBannerContainer.addView(createDoubleBanner(context, list[0], list[1]))
                binding.llBannerContainer.addView(createDoubleBanner(context, list[2], list[3], true))
            }
            // Five items give one single row and two double rows (1–2 and 3–4), and only the 3–4
            // row drops its separator.
            5 -> {
                binding.llBannerContainer.addView(createSingleBanner(context, list[0]))
                binding.llBannerContainer.addView(createDoubleBanner(context, list[1], list[2]))
                binding.llBannerContainer.addView(createDoubleBanner(context, list[3], list[4], true))
            }
        }
    }

    /**
     * Inflates a fresh item_banner and fills both cells with the image resource, title,
     * description and click action of their items. The null parent leaves the view unattached
     * until setList adds it.
     */
    @SuppressLint("InflateParams")
    private fun createDoubleBanner(context: Context, bannerItemLeft: BannerItem, bannerItemRight: BannerItem, isLatest: Boolean = false): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        val bannerLl = view.findViewById<LinearLayout>(R.id.llBanner)
        bannerLl.findViewById<LinearLayout>(R.id.leftItem).apply {
            findViewById<ImageView>(R.id.ivImage).apply { setImageResource(bannerItemLeft.src) }
            findViewById<CustomTextView>(R.id.tvTitle).update(bannerItemLeft.title)
            findViewById<CustomTextView>(R.id.tvDescription).update(bannerItemLeft.description)
            // The listener sits on the whole cell layout, so a tap anywhere in the cell runs the
            // item's onClickListener.
            setOnClickListener { bannerItemLeft.onClickListener() }
        }
        bannerLl.findViewById<LinearLayout>(R.id.rightItem).apply {
            findViewById<ImageView>(R.id.ivImage).apply { setImageResource(bannerItemRight.src) }
            findViewById<CustomTextView>(R.id.tvTitle).update(bannerItemRight.title)
            findViewById<CustomTextView>(R.id.tvDescription).update(bannerItemRight.description)
            setOnClickListener { bannerItemRight.onClickListener() }
        }
        // isLatest defaults to false, so every row keeps its bottom separator unless setList marks
        // it as the final row.
        if(isLatest){
            view.findViewById<View>(R.id.bottomSeparator).visibility = View.GONE
        }
        return view
    }

    @SuppressLint("InflateParams")
    private fun createSingleBanner(context: Context, bannerItem: BannerItem, isLatest: Boolean = false): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        val bannerLl = view.findViewById<LinearLayout>(R.id.llBanner)
        bannerLl.findViewById<LinearLayout>(R.id.leftItem).apply {
            findViewById<ImageView>(R.id.ivImage).apply { setImageResource(bannerItem.src) }
            findViewById<CustomTextView>(R.id.tvTitle).update(bannerItem.title)
            findViewById<CustomTextView>(R.id.tvDescription).update(bannerItem.description)
            setOnClickListener { bannerItem.onClickListener() }
        }
        // The single banner reuses the two-cell layout: hiding the right cell and the vertical
        // divider leaves the left cell alone in the row.
        bannerLl.findViewById<LinearLayout>(R.id.rightItem).visibility = View.GONE
        bannerLl.findViewById<View>(R.id.verticalDividerBanner).visibility = View.GONE

        if(isLatest){
            view.findViewById<View>(R.id.bottomSeparator).visibility = View.GONE
        }
        return view
    }
}
