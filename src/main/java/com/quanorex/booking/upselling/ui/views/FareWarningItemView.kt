/*
 * Shows a warning whose text is parsed as HTML, with tapped links opened in a web activity, plus
 * an extra view below it that can carry a checkbox. The host can listen to that checkbox through
 * onCheckedListener and read isChecked to see whether the warning counts as accepted.
 */
package com.quanorex.booking.upselling.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quanorex.android.databinding.ItemViewWarningBinding
import com.quanorex.booking.upselling.logic.viewModels.WarningViewModel
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod
import rx.functions.Action1

class FareWarningItemView: ImpItemView<WarningViewModel, ItemViewWarningBinding> {
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
	constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
	constructor(context: Context): super(context)

	override fun inflateAndBindView() = ItemViewWarningBinding.inflate(LayoutInflater.from(context), this, true)

	override fun bind(model: WarningViewModel) {
		val textView = binding.warningTextView
		// The text is parsed as HTML before the link step so that anchor tags exist as link spans
		// when the text view is made clickable.
		textView.text = Html.fromHtml(model.text)
		val linksEnabledTextView = BetterLinkMovementMethod.linkifyHtml(binding.warningTextView)
		// Each tapped link's URL is opened by the web activity starter with this view's context,
		// and the lambda returns true.
		linksEnabledTextView.setOnLinkClickListener { textview, url ->
			IberiaWebActivityStarter.start(context, url)
			true
		}
		binding.warningExtraView.bind(model.extraText)
		AndroidUtils.stripUnderlines(textView)
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
	}

	fun onCheckedListener(onCheckedChangedListener: Action1<Boolean>) {
		binding.warningExtraView.onCheckedChanged(onCheckedChangedListener)
	}


	/**
	 * True when the extra view is GONE or its checkbox is checked, so a warning with no visible
	 * checkbox counts as already accepted.
	 */
	fun isChecked() = (binding.warningExtraView.visibility == View.GONE || binding.warningExtraView.isChecked)
}
