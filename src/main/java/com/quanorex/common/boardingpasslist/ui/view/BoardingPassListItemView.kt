/*
 * Renders one boarding pass row from its item model and exposes setters that wire its three tap
 * areas to listeners supplied by the caller.
 */
package com.quanorex.common.boardingpasslist.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewBoardingPassBinding
import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModel
import com.quanorex.core.ui.base.ImpItemView

class BoardingPassListItemView(context: Context) :
    ImpItemView<BoardingPassListViewModel.BoardingPassItemViewModel, ItemViewBoardingPassBinding>(context) {

    override fun inflateAndBindView() = ItemViewBoardingPassBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    /**
     * Both side containers are set visible on every bind, so the left share area and the right
     * delete area show once a model is bound.
     */
    override fun bind(model: BoardingPassListViewModel.BoardingPassItemViewModel) {
        binding.itemBoardingPassTitle.update(model.title)
        binding.itemBoardingPassPassenger.update(model.passengerName)
        binding.itemBoardingPassDate.update(model.departureDate)
        binding.leftContainer.visibility = View.VISIBLE
        binding.rightContainer.visibility = View.VISIBLE
    }

    /**
     * Each setter replaces any earlier listener on its container, because a view holds only one
     * click listener. The activity sets all three right after creating the row.
     */
    fun onShareListener(onClick: View.OnClickListener) =
        binding.leftContainer.setOnClickListener(onClick)

    fun onClickListener(onClick: View.OnClickListener) =
        binding.itemViewFlightStatusInfoContainer.setOnClickListener(onClick)

    fun onDeleteClicked(onClick: View.OnClickListener) =
        binding.rightContainer.setOnClickListener(onClick)
}
