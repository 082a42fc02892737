/*
 * A titled card that hosts an inner field-list view chosen by card type and passes field edits
 * out, tagged with the card's id. bind creates the inner view once through the factory, sets the
 * title and binds the inner model. setInnerView places the inner view and subscribes to its field
 * updates, which call onFieldEditedListener with the current model id.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.airShuttle.passengers.ui.views.ContactInfoView
import com.quanorex.airShuttle.passengers.ui.views.FrequentFlyerView
import com.quanorex.airShuttle.passengers.ui.views.TripPassengerInfoView
import com.quanorex.android.databinding.ViewToggleableCardBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel.CardType
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.CustomFieldUtils

class ToggleableCardView : SimpleItemView<ToggleableCardViewModel<List<FieldViewModel<*>>>, ViewToggleableCardBinding> {

    /**
     * This is lateinit, so a field edit before onCardFieldEdited is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFieldEditedListener: (cardId: String, fieldId: String, value: Any?) -> Unit
    /**
     * Holds the latest bound model so edit callbacks report its current id; the edit callback
     * needs bind to have run first.
     */
    private var model: ToggleableCardViewModel<List<FieldViewModel<*>>>? = null

    private var innerView: SimpleItemView<List<FieldViewModel<*>>, *>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ViewToggleableCardBinding {
        return ViewToggleableCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: ToggleableCardViewModel<List<FieldViewModel<*>>>) {
        this.model = model
        // The inner view is created only on the first bind; a later model of another type still
        // reuses it.
        if (innerView == null) {
            innerView = toggleableCardInnerViewFactory.createViewFor(model.type, context)
            innerView?.apply {
                // A null from the factory, meaning an unknown or null type, throws here.
                setInnerView(this)
            } ?: throw IllegalStateException("You should set an innerView before calling the bind method")

        }

        binding.cardTitleTextView.text = model.title
        innerView!!.bind(model.innerViewModel)
    }

    /**
     * A caller may call this before bind to supply its own view, and bind then skips the factory.
     * Each call adds another child to the container.
     */
    fun setInnerView(innerView: SimpleItemView<List<FieldViewModel<*>>, *>?) {
        this.innerView = innerView
        binding.cardInnerContainer.addView(innerView)
        CustomFieldUtils.listenToFieldUpdates(innerView) { fieldId: String, value: Any ->
            this.onFieldEditedListener(this.model!!.id, fieldId, value)
        }
    }

    fun onCardFieldEdited(onFieldEditedListener: (cardId: String, fieldId: String, value: Any?) -> Unit) {
        this.onFieldEditedListener = onFieldEditedListener
    }

    private val toggleableCardInnerViewFactory: ToggleableCardInnerViewFactory = ToggleableCardInnerViewFactory()

    class ToggleableCardInnerViewFactory {
        // Covers three card types; any other type, or null, gives null.
        fun createViewFor(cardType: CardType?, context: Context): SimpleItemView<List<FieldViewModel<*>>, *>? {
            return when (cardType) {
                CardType.ContactInfo -> {
                    ContactInfoView(context)
                }
                CardType.FrequentFlyer -> {
                    FrequentFlyerView(context)
                }
                CardType.PassengerInfo -> {
                    TripPassengerInfoView(context)
                }
                else -> null
            }
        }
    }
}
