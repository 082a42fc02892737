/*
 * Shows a bottom sheet that offers Avios login or registration, built from an
 * IberiaLoginForAviosModel stored in the fragment arguments. onCreateView reads the model back
 * from the arguments, and onViewCreated binds it to the icon, texts and buttons. The host context
 * must implement DialogLoginForAviosListener. Each button reports onLogin or onRegister and then
 * dismisses the sheet, while any other dismissal reports onDismiss.
 */
package com.quanorex.core.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.R
import com.quanorex.android.databinding.DialogLoginForAviosBinding
import com.quanorex.core.ui.callbacks.DialogLoginForAviosListener

class IberiaLoginForAviosFragment() :
    BottomSheetDialogFragment() {

    /**
     * The model goes into the arguments, so a sheet the system recreates still shows it.
     */
    constructor(dataModel: IberiaLoginForAviosModel) : this() {
        arguments = Bundle().apply { putSerializable(MODEL_KEY, dataModel) }
    }

    private lateinit var binding: DialogLoginForAviosBinding
    private var listener: DialogLoginForAviosListener? = null

    /**
     * Stays true until a button is tapped. onDismiss forwards to listener.onDismiss only while it
     * is true, so a swipe or back dismissal reports a cancel and a button tap does not.
     */
    private var cancelSwitch = true

    private var model: IberiaLoginForAviosModel? = null

    companion object {
        const val TAG = "IberiaLoginForAvios"

        const val MODEL_KEY = "model"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = DialogLoginForAviosBinding.inflate(inflater, container, false)
        arguments?.let {
            // A missing or wrongly typed entry leaves model null. onViewCreated then binds nothing
            // and sets no click listeners.
            model = it.getSerializable(MODEL_KEY) as? IberiaLoginForAviosModel
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Throws ClassCastException when the host context does not implement the listener; the
            // catch rethrows it with the context's string as the message.
            listener = context as DialogLoginForAviosListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model?.let {
            binding.icon.setImageResource(it.icon)
            binding.title.text = it.title
            binding.description.text = it.description
            // With isIbZero only the primary button is shown, and it registers; otherwise the
            // primary button logs in and the secondary one registers.
            if (it.isIbZero) {
                binding.secondaryButton.visibility = View.GONE
                binding.primaryButton.setText(R.string.label_become_ib_plus)
                binding.primaryButton.setOnClickListener { onRegister() }
            } else {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.primaryButton.setText(R.string.label_login_for_avios)
                binding.primaryButton.setOnClickListener { onLogin() }
                binding.secondaryButton.setText(R.string.label_register)
                binding.secondaryButton.setOnClickListener { onRegister() }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelSwitch) {
            listener?.onDismiss()
        }
    }

    /**
     * Button on tapped. We need to call the listener
     */
    private fun onLogin() {
        // Cleared before dismiss() so that the onDismiss call that follows does not also report a
        // dismissal.
        cancelSwitch = false
        listener?.onLogin()
        dismiss()
    }

    /**
     * Button on tapped. We need to call the listener
     */
    private fun onRegister() {
        cancelSwitch = false
        listener?.onRegister()
        dismiss()
    }
}
