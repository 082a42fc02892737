/*
 * Renders one menu row from a FieldViewModel<Int>. The row has an icon from the model's drawable
 * resource id, a hint label, an optional Compose badge, and a container that is hidden or shown
 * from the model's visible flag.
 */
package com.quanorex.user.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.badges.BadgeModel
import com.quanorex.android.common.core_ui.components.badges.TextBadgeWithBorder
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.databinding.ViewMenuWithIconBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class MenuWithIconView : SimpleItemView<FieldViewModel<Int>, ViewMenuWithIconBinding> {

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context
    ) : super(context)

    override fun inflateAndBindView(): ViewMenuWithIconBinding {
        return ViewMenuWithIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: FieldViewModel<Int>) = with(binding) {
        // The badge is Compose content inside the view-based row. showBadge decides whether it
        // appears, and each bind sets the content again.
        menuNewLabel.setContent {
            TextBadgeWithBorder(
                modifier = Modifier.fillMaxWidth().padding(start = spacingLarge),
                showBadge = model.showNewLabel,
                uiModel = model.labelToShow?.run {
                    // With no labelToShow, a default BadgeModel() is passed instead of a badge
                    // carrying text.
                    BadgeModel(UiText.DynamicString(this)) } ?: BadgeModel()
            )
        }
        // value must be a non-null drawable resource id. A null value throws here, before the
        // label and visibility are set.
        menuWithIconImage.setImageResource(model.value!!)
        menuWithIconLabel.update(model.hint)
        // bind sets the container to GONE or VISIBLE on every call, so a recycled view follows the
        // current model.
        if (!model.visible) {
            mainContainer.visibility = View.GONE
        } else {
            mainContainer.visibility = View.VISIBLE
        }
    }

}
