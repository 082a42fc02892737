/*
 * A full-width AlertDialog with a title, a message or bullet list, an optional icon and one
 * positive button, all taken from an IberiaBigDialogViewModel. onCreate sizes the window and
 * inflates the layout. onAttachedToWindow then fills the views and clears the window background,
 * so setInfo depends on binding already existing. The positive button hands the dialog to the
 * model's listener if there is one, and otherwise just closes it.
 */
package com.quanorex.core.ui.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.quanorex.android.databinding.AlertDialogBigBinding
import com.quanorex.checkin.ui.itemViews.OfferConditionItemView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.utils.IberiaBigDialogViewModel

/**
 * Class to manage the Dialog implementation
 */

class IberiaBigDialog(
    context: Context?,
    private var iberiaDialogViewModel: IberiaBigDialogViewModel
) : AlertDialog(context!!) {

    private lateinit var binding: AlertDialogBigBinding


    companion object {
        fun showDialog(
            context: Context,
            iberiaDialogViewModel: IberiaBigDialogViewModel
        ) {
            // The context is cast to Activity, so any other Context throws here. A finishing
            // Activity gets no dialog.
            if (!(context as Activity).isFinishing) {
                IberiaBigDialog(context, iberiaDialogViewModel).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f, context.resources.displayMetrics
        )
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = AlertDialogBigBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setInfo(iberiaDialogViewModel)

        //Transparent window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setInfo(iberiaDialogViewModel: IberiaBigDialogViewModel) {
        this.iberiaDialogViewModel = iberiaDialogViewModel

        binding.alertTitle.text = iberiaDialogViewModel.title

        // Exactly one message is shown as formatted text. Zero or several messages switch to the
        // list; for example, three strings give three OfferConditionItemView rows with big icons.
        if (iberiaDialogViewModel.message.size == 1) {
            binding.alertMessageList.visibility = View.GONE
            binding.alertMessage.text = iberiaDialogViewModel.message[0].cleanHTML()
        } else {
            binding.alertMessage.visibility = View.GONE
            binding.alertMessageList.visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            val alertMessageList = binding.alertMessageList as SimpleCollectionView<OfferConditionItemView, String>
            alertMessageList.setList(iberiaDialogViewModel.message) { -> OfferConditionItemView(context) }
            alertMessageList.forEachChild { it.useBigIcon() }
        }

        binding.positiveButton.text = iberiaDialogViewModel.positiveButtonText
        binding.positiveButton.setOnClickListener {
            onPositiveButtonClick(it)
        }

        iberiaDialogViewModel.image?.let {
            binding.infoIcon.setImageResource(it)
        }
    }

    private fun onPositiveButtonClick(view: View) {
        // With no listener the tap just dismisses; with a listener, the listener receives this
        // dialog.
        iberiaDialogViewModel.onPositiveActionClickListener?.let { it.call(this) } ?: dismiss()
    }

    /**
     * Null becomes empty text. Each <li> turns into an asterisk, and each </li> or newline into a
     * line break, before HTML parsing; for example, "<li>A</li>" shows as "*A" followed by a
     * break.
     */
    private fun String?.cleanHTML(): Spanned {
        return Html.fromHtml(
            this.orEmpty()
                .replace("<li>", "*")
                .replace("</li>", "<br />")
                .replace("\n", "<br />")
        )
    }

}
