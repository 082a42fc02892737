/*
 * Holds one record with a person's name, email, flight, ticket, airports, departure date and a
 * status, and lets Android pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same ten fields in the same order, or the values land in the wrong
 * properties. Status travels as its enum ordinal, with -1 for null, and the platform rebuilds the
 * object through CREATOR.
 */
package com.quanorex.user.aviosNotAnnotated.domain

import android.os.Parcel
import android.os.Parcelable

data class AviosNotAnnotated(val id: String?,
                             val status: AviosNotAnnotated.Status?,
                             val firstName: String?,
                             val familyName: String?,
                             var flightNumber: String?,
                             var ticketNumber: String?,
                             var departureAirportLocation: String?,
                             var arrivalAirportLocation: String?,
                             var departureDate: String?,
                             val email: String?): Parcelable {

    /**
     * Each constant carries a display string that from() matches against.
     */
    enum class Status(val value: String) {
        AWARDED("Awarded"),
        RESENT("Resent"),
        SENT("Sent"),
        ENROLLED("Enrolled"),
        ACCEPTED("Accepted"),
        REJECTED("Rejected"),
        EXPIRED("Expired"),
        PENDING("Pending"),
        CANCELLED("Cancelled");

        companion object {
            /**
             * The match is exact and case-sensitive, so "awarded" or an unknown string gives null
             * rather than an exception.
             */
            fun from(value: String): Status? = Status.values().firstOrNull() { it.value == value }
        }
    }

    /**
     * An ordinal at or beyond the number of Status constants would throw here, so the writer and
     * reader must share the same constant order.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            // A negative ordinal marks a missing status
            source.readInt().let { if (it >= 0) Status.values()[it] else null },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null status is written as -1, which the constructor turns back into null; PENDING, for
        // example, is written as 7.
        dest.writeInt(status?.ordinal ?: -1)
        dest.writeString(firstName)
        dest.writeString(familyName)
        dest.writeString(flightNumber)
        dest.writeString(ticketNumber)
        dest.writeString(departureAirportLocation)
        dest.writeString(arrivalAirportLocation)
        dest.writeString(departureDate)
        dest.writeString(email)
    }

    companion object {
        /**
         * Every string is empty, but the status is ACCEPTED rather than null.
         */
        fun empty(): AviosNotAnnotated {
            return AviosNotAnnotated("", Status.ACCEPTED, "", "", "", "", "", "", "", "")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AviosNotAnnotated> = object : Parcelable.Creator<AviosNotAnnotated> {
            override fun createFromParcel(source: Parcel): AviosNotAnnotated = AviosNotAnnotated(source)
            override fun newArray(size: Int): Array<AviosNotAnnotated?> = arrayOfNulls(size)
        }
    }
}
