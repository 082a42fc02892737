/*
 * Holds one invitation's id, status, invitee name, email and dates, every one of them nullable,
 * and lets it be passed between Android components as a Parcelable. The Parcel constructor reads
 * the fields back in the same order that writeToParcel writes them. Dates travel as ISO text and
 * the status travels as its enum ordinal.
 */
package com.quanorex.user.invitations.domain

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate

data class Invitation(
    val id: String?,
    val status: Status?,
    val date: LocalDate?,
    val firstName: String?,
    val familyName: String?,
    val email: String?,
    val expireDate: LocalDate?
) : Parcelable {

    /* ##### Parcelable ############################################################################################# */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt().let { if (it < 0) null else Status.values()[it] },
        source.readString()?.let { LocalDate.parse(it) },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()?.let { LocalDate.parse(it) }
    )

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The order of writes must match the reads in the Parcel constructor exactly, or every later
     * field is shifted into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // The ordinal is written when a status is present, -1 otherwise
        writeInt(status?.ordinal ?: -1)
        // LocalDate.toString gives ISO form such as 2020-03-15, which LocalDate.parse reads back;
        // a null date is written as a null string and read back as null.
        writeString(date?.toString())
        writeString(firstName)
        writeString(familyName)
        writeString(email)
        writeString(expireDate?.toString())
    }

    // @formatter:off
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Invitation> = object : Parcelable.Creator<Invitation> {
                override fun createFromParcel(source: Parcel): Invitation = Invitation(source)
                override fun newArray(size: Int): Array<Invitation?> = arrayOfNulls(size)
            }

        fun empty(): Invitation {
            // Both dates are the current local date when this runs, and the status is ACCEPTED
            // rather than null.
            return Invitation("", Status.ACCEPTED, LocalDate(), "", "", "", LocalDate())
        }
    }
    // @formatter:on

    enum class Status(val value: String) {   // @formatter:off
        /**
         * Status is parcelled by ordinal, so reordering or inserting constants changes how values
         * already written to a Parcel are read back.
         */
        AWARDED("Awarded"),
        RESENT("Resent"),
        SENT("Sent"),
        ENROLLED("Enrolled"),
        ACCEPTED("Accepted"),
        REJECTED("Rejected"),
        EXPIRED("Expired"),
        PENDING("Pending"),
        CANCELLED("Cancelled");   // @formatter:on

        companion object {
            /**
             * Matches the display string exactly and is case-sensitive, so "Sent" gives SENT but
             * "sent" gives null.
             */
            fun from(value: String): Status? {
                for (status in values()) {
                    if (status.value == value) return status
                }
                return null
            }
        }
    }
}
