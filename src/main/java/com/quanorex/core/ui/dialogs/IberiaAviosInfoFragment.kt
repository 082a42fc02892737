/*
 * A bottom sheet that shows the user's Avios balance and asks whether to use it. The caller passes
 * the amount under AVIOS_KEY in the arguments, and the host context must implement DialogListener,
 * which onAttach checks. Either button reports the choice to that host and then dismisses the
 * sheet.
 */
package com.quanorex.core.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.databinding.DialogAviosInfoBinding
import com.quanorex.core.ui.callbacks.DialogListener

class IberiaAviosInfoFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogAviosInfoBinding

    private var listener: DialogListener? = null

    /**
     * Stays 0 when there are no arguments, and getInt also returns 0 when the key is absent.
     */
    private var userAvios: Int = 0

    companion object {
        const val TAG = "IberiaAviosInfoFragment"

        const val AVIOS_KEY = "avios"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogAviosInfoBinding.inflate(inflater, container, false)
        arguments?.let {
            userAvios = it.getInt(AVIOS_KEY)
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement DialogListener fails on attach with a
            // ClassCastException whose message is only the context's text.
            this.listener = context as DialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.aviosDialogAmount.text = IntUtils.toFormattedInt(userAvios)

        binding.aviosDialogBtnUse.setOnClickListener { onCloseDialog(true) }
        binding.aviosDialogBtnCancel.setOnClickListener { onCloseDialog(false) }
    }

    /**
     * The host receives the choice before the sheet is dismissed.
     */
    private fun onCloseDialog(useAvios: Boolean) {
        listener?.onFinishEditDialog(useAvios)
        dismiss()
    }
}
