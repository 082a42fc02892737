/*
 * Builds a long toast pinned to the top of the screen from a ToastViewModel. It inflates a custom
 * layout and has ButterKnife bind its views into the four fields before any of them is filled.
 */
package com.quanorex.core.ui.dialogs

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.utils.ToastViewModel

class IberiaToast(context: Context, viewModel: ToastViewModel) : Toast(context) {

    @BindView(R.id.ivToastLeftIcon)
    lateinit var ivToastLeftIcon: ImageView
    @BindView(R.id.ivToastRightIcon)
    lateinit var ivToastRightIcon: ImageView
    @BindView(R.id.toastMainText)
    lateinit var mainTextView: CustomTextView
    @BindView(R.id.titleTextView)
    lateinit var titleTextView: CustomTextView

    init {
        val layout: View =
                LayoutInflater.from(context).inflate(R.layout.custom_iberia_toast, null)
        // This must come before every field access below, because the lateinit views are set only
        // here.
        ButterKnife.bind(this, layout)
        view = layout

        // A null title hides the title and centres the main text; a null main text hides it and
        // centres the title. With both null, neither text shows.
        if (viewModel.title != null) {
            titleTextView.text = viewModel.title
            // titleColor is used as a colour resource id and resolved through the application
            // context.
            titleTextView.setTextColor(ContextCompat.getColor(context.applicationContext, viewModel.titleColor))
        } else {
            titleTextView.visibility = View.GONE
            mainTextView.gravity = Gravity.CENTER
        }
        if (viewModel.mainText != null) mainTextView.text = viewModel.mainText else {
            mainTextView.visibility = View.GONE
            titleTextView.gravity = Gravity.CENTER

        }
        ivToastLeftIcon.setImageDrawable(ContextCompat.getDrawable(context, viewModel.leftIcon))

        // The right arrow is only ever made visible here and never hidden, so its default comes
        // from the layout.
        if (viewModel.showArrowRight) ivToastRightIcon.visibility = View.VISIBLE
        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = LENGTH_LONG
    }
}
