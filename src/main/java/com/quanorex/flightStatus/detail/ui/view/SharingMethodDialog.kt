/*
 * An AlertDialog whose content is a BottomControlsView inflated from a layout. Callers bind a
 * model to set up the buttons and then register an action per button; each registered action runs
 * first and the dialog dismisses itself afterwards.
 */
package com.quanorex.flightStatus.detail.ui.view

import android.app.AlertDialog
import android.content.Context
import com.quanorex.android.R
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.common.views.BottomControlsView

class SharingMethodDialog(context: Context) : AlertDialog(context) {

    private val sharingMethodButtons: BottomControlsView

    init {
        // Inflated with no parent; setView below makes this view the dialog's content.
        val view = layoutInflater.inflate(R.layout.dialog_sharing_method, null)
        sharingMethodButtons = view.findViewById(R.id.sharingMethodButtons)
        setView(view)
    }

    fun bind(model: BottomControlsViewModel) {
        sharingMethodButtons.bind(model)
    }

    fun onButton1Click(action: () -> Unit) {
        sharingMethodButtons.onButton1Click {
            action()
            this.dismiss()
        }
    }

    fun onButton2Click(action: () -> Unit) {
        sharingMethodButtons.onButton2Click {
            action()
            this.dismiss()
        }
    }

    fun onButton3Click(action: () -> Unit) {
        sharingMethodButtons.onButton3Click {
            action()
            this.dismiss()
        }
    }
}
