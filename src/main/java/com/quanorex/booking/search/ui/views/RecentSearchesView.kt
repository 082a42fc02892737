/*
 * Shows the list of recent searches, or an empty-state placeholder when there are none. Each bind
 * rebuilds the list rows, sets the placeholder content, and makes exactly one of the two visible.
 * Item clicks go straight to the collection view's listener as an Int. show and hide slide the
 * view in from the right and out to the right.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.databinding.ViewRecentSearchesBinding
import com.quanorex.booking.search.logic.viewModels.RecentSearchViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.collection.ImpCollectionView
import rx.functions.Action1

class RecentSearchesView : ImpCustomViewGroup<List<RecentSearchViewModel>, ViewRecentSearchesBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun inflateAndBind(): ViewRecentSearchesBinding =
            ViewRecentSearchesBinding.inflate(LayoutInflater.from(context), this)

    override fun bind(model: List<RecentSearchViewModel>) {
        with(binding) {
            (recentSearchesCollectionView as ImpCollectionView<RecentSearchItemView, RecentSearchViewModel>)
                    .setList(model) { RecentSearchItemView(context) }

            // Content is set on every bind, even when the placeholder stays hidden.
            composeView.setContent { RecentSearchesPlaceholder() }

            // An empty list shows only the placeholder; any item shows only the list.
            if (model.isEmpty()) {
                recentSearchesCollectionView.visibility = View.GONE
                composeView.visibility = View.VISIBLE
            } else {
                recentSearchesCollectionView.visibility = View.VISIBLE
                composeView.visibility = View.GONE
            }
        }
    }

    fun show() {
        showFromRight()
    }

    fun hide() {
        hideToRight()
    }

    fun onItemClicked(listener: Action1<Int>) {
        // The listener goes straight to the collection view, which decides what the Int carries.
        binding.recentSearchesCollectionView.setOnItemClickListener(listener)
    }
}

/**
 * Fills the available space with the empty-state image, header and body; a click on it does nothing.
 */
@Composable
private fun RecentSearchesPlaceholder() {
    EmptyStateContent(
        modifier = Modifier.fillMaxSize().noRippleClickable {}.padding(spacingRegular),
        model = EmptyStateModel(
            img = R.drawable.img_empty_state,
            title = UiText.StringResource(R.string.label_last_search_header),
            description = UiText.StringResource(R.string.label_last_search_body)
        )
    )
}
