/*
 * Renders one stored card as a list row. The binding is inflated into this view, and bind copies
 * the card model's description, logo, number, holder name and expiry into it. onCardClick attaches
 * a tap handler to the row's main container.
 */
package com.quanorex.user.storedcards.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewStoredCardBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.storedcards.logic.viewModel.ProfileCardViewModel

class StoredCardItemView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : SimpleItemView<ProfileCardViewModel, ItemViewStoredCardBinding>(context, attrs, defStyleAttr) {

    /**
     * Code-only constructor, used when the activity builds rows; attributes are null and the
     * default style is 0.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView(): ItemViewStoredCardBinding {
        return ItemViewStoredCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: ProfileCardViewModel) {
        with(binding) {
            visibility = View.VISIBLE
            storedCardDescription.update(model.description)
            // The logo must hold a drawable resource id; a null value throws here.
            storedCardLogo.setImageResource(model.logo.value!!)
            storedCardNumber.update(model.number)
            storedCardHolderName.update(model.nameAndSurname)
            storedCardExpirationDate.update(model.expiration)
            storedCardDefaultTick.visibility = if (model.isDefault) View.VISIBLE else View.GONE
        }
    }

    fun onCardClick(onCardClick: () -> Unit) {
        // Each call replaces any earlier listener on the container.
        binding.storedCardMainContainer.setOnClickListener { onCardClick.invoke() }
    }
}
