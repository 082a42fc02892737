/*
 * A bond made of six nullable strings that can be passed between Android components as a
 * Parcelable. bind turns it into a BondDetailViewModel, with each null replaced by an empty
 * string. The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.quanorex.user.bonds.domain

import android.os.Parcel
import android.os.Parcelable
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

data class Bond (
    val code: String?,
    val remainingValue: String?,
    val companies: String?,
    val dateLimit: String?,
    val remainingUses: String?,
    val useHistory: String?
): Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Reordering either side
     * swaps field values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Builds the detail view model, so it never receives null text.
     */
    fun bind (): BondDetailViewModel {
        return BondDetailViewModel(
            code.orEmpty(),
            remainingValue.orEmpty(),
            companies.orEmpty(),
            dateLimit.orEmpty(),
            remainingUses.orEmpty(),
            useHistory.orEmpty()
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(remainingValue)
        writeString(companies)
        writeString(dateLimit)
        writeString(remainingUses)
        writeString(useHistory)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bond> = object : Parcelable.Creator<Bond> {
            override fun createFromParcel(source: Parcel): Bond = Bond(source)
            override fun newArray(size: Int): Array<Bond?> = arrayOfNulls(size)
        }

        /**
         * Placeholder bond with all six fields empty rather than null.
         */
        fun empty (): Bond = Bond("","","","", "","")
    }
}
