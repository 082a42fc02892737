/*
 * Shows a switch beside an HTML label inside a bordered container, and binds it from a
 * CheckboxFieldViewModel. The constructor reads the XML text into the label and makes its links
 * open a web page. bind pushes model state onto the views, and the isBinding flag keeps those
 * programmatic changes from reaching the switch listeners. Once the download view is shown, label
 * links stop opening pages, and the label can be swapped for a Compose view.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCustomSwitchBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod
import rx.functions.Action1

class CustomSwitchView : SimpleItemView<CheckboxFieldViewModel, ViewCustomSwitchBinding>{

    private var isBinding: Boolean = false

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val textAttr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.customSwitchLabel.setText(textAttr.getString(0))
        textAttr.recycle()

        // A link click opens the URL in a web activity only while the download view is GONE.
        // Returning true consumes the click in both cases.
        BetterLinkMovementMethod.linkifyHtml(binding.customSwitchLabel)
            .setOnLinkClickListener{ _, url ->
                if (binding.pdfDownload.visibility == View.GONE)
                    IberiaWebActivityStarter.start(context, url)
                return@setOnLinkClickListener true
            }

        AndroidUtils.stripUnderlines(binding.customSwitchLabel)
    }

    override fun inflateAndBindView(): ViewCustomSwitchBinding {
        return ViewCustomSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: CheckboxFieldViewModel) {
        binding.apply {
            // Setting isChecked below fires the checked-change listener, which ignores the event
            // while this flag is true.
            isBinding = true

            // A null hint leaves the previous label text in place.
            if (model.hint != null) {
                customSwitchLabel.text = Html.fromHtml(model.hint)
            }
            // Underlines are stripped again because the new text carries fresh link spans.
            AndroidUtils.stripUnderlines(customSwitchLabel)
            // Throws if the model's value is null.
            customSwitchSwitch.isChecked = model.value!!
            customSwitchSwitch.isEnabled = model.enabled
            customSwitchContainer.visibility = if (model.visible) VISIBLE else GONE
            if (model.valid || !model.dirty) {
                customSwitchContainer.background =
                    background ?: ContextCompat.getDrawable(context, R.drawable.background_bordered_gray_bottom)
            } else {
                customSwitchContainer.setBackgroundResource(R.drawable.background_bordered_red)
            }

            isBinding = false
        }
    }

    fun changeTextModeAndGetContainer(): ComposeView {
        // Hides the text label and returns the Compose view so the caller can fill it with
        // content.
        binding.customSwitchLabel.visibility = View.GONE
        binding.customSwitchComposeLabel.visibility = View.VISIBLE
        return binding.customSwitchComposeLabel
    }

    fun onSwitchChange(onSwitchChangeListener: (Boolean) -> Unit) {
        // setOnCheckedChangeListener holds a single listener, so this overload and the Action1
        // overload replace each other, and the latest call wins.
        binding.customSwitchSwitch.setOnCheckedChangeListener { _, newChecked ->
            if (!isBinding) {
                onSwitchChangeListener(newChecked)
            }
        }
    }

    fun showDownload() {
        // Once this view is visible, label links no longer open the web activity.
        binding.pdfDownload.visibility = View.VISIBLE
    }

    fun onTextClicked(onClickListener: (() -> Unit)) {
        binding.customSwitchLabel.onClicked {
            onClickListener.invoke()
        }
    }

    fun onSwitchChange(onSwitchChangeListener: Action1<Boolean>) {
        binding.customSwitchSwitch.setOnCheckedChangeListener { _, newChecked ->
            if (!isBinding) {
                onSwitchChangeListener.call(newChecked)
            }
        }
    }

    fun setPdfLinkListener(listener: (() -> Unit)) {
        binding.pdfDownload.setOnClickListener {
            listener()
        }
    }
}
