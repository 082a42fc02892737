/*
 * Shows a list of options in a Material bottom sheet dialog and reports the id of the tapped
 * option. The options are stored in the fragment arguments and read back through model each time.
 * The view is inflated in onCreateView, and the list is bound only from the dialog's show
 * listener, which runs after binding has been set. A tap calls the listener, if there is one, with
 * the option's id and then dismisses the dialog.
 */
package com.quanorex.trips.mmb.ui.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.databinding.BottomSheetLayoutBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView

class ModalBottomSheet() :
    BottomSheetDialogFragment() {

    /**
     * The options go into the arguments, so a sheet the system recreates still lists them. The
     * listener cannot go there: a recreated sheet has none, and a tap only dismisses it.
     */
    constructor(
        model: List<BottomSheetItemViewModel>,
        onOptionClickListener: (optionId: String) -> Unit
    ) : this() {
        // The copy into an ArrayList gives putSerializable a Serializable value, whatever List
        // type the caller passed.
        arguments = Bundle().apply { putSerializable(MODEL_KEY, ArrayList(model)) }
        this.onOptionClickListener = onOptionClickListener
    }

    /**
     * Falls back to an empty list when there are no arguments or the stored value is not a List.
     * The as? cast checks only for List, not the element type.
     */
    @Suppress("UNCHECKED_CAST")
    val model: List<BottomSheetItemViewModel>
        get() = arguments?.getSerializable(MODEL_KEY) as? List<BottomSheetItemViewModel> ?: emptyList()

    private var onOptionClickListener: ((optionId: String) -> Unit)? = null

    private lateinit var binding: BottomSheetLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment itself places the returned root in the
        // dialog.
        binding = BottomSheetLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.getRoot()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            bind(model)
        }
        return dialog
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(model: List<BottomSheetItemViewModel>) {
        // The factory uses requireContext, which throws if the fragment is no longer attached when
        // items are built.
        val options = binding.options as SimpleCollectionView<BottomSheetItemView, BottomSheetItemViewModel>
        options.setList(
            model
        ) { -> BottomSheetItemView(requireContext()) }
        // position indexes the same list passed to setList, so the reported id belongs to the
        // tapped row. The listener runs before the dismiss.
        options.setOnItemClickListener { position ->
            this.onOptionClickListener?.invoke(model[position].id)
            dialog?.dismiss()
        }
    }

    companion object {

        const val TAG = "ModalBottomSheet"
        private const val ARG_DISMISS_WITH_ANIMATION: String = "dismiss_with_animation"
        private const val MODEL_KEY: String = "model"
    }
}
