/*
 * Holds a claim's details and passes them between Android components as a Parcelable, writing each
 * field as a string and rebuilding the fields in the same order. Status is mapped to and from the
 * Spanish text stored in the parcel, and dates travel as ISO strings.
 */
package com.quanorex.user.claims.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import org.joda.time.LocalDate

data class Claim(val code: String?,
                 val status: Status?,
                 val type: String?,
                 val reason: String?,
                 val description: String?,
                 val origin: String?,
                 val destiny: String?,
                 val dateFlight: LocalDate?,
                 val creationDate: LocalDate?,
                 val lastDate: LocalDate?) : Parcelable {

    enum class Status(val value: String) {
        OPENED("ABIERTO"),
        CLOSED("CERRADO"),
        REOPENED("REABIERTO"),
        UNKNOWN("DESCONOCIDO");

        companion object {
            /**
             * Compares case-insensitively under Locale.ROOT, so "abierto" gives OPENED; any text
             * with no match, including an empty string, gives UNKNOWN.
             */
            fun from(value: String): Status = values().firstOrNull { it.value.uppercase(Locale.ROOT) == value.uppercase(Locale.ROOT) }
                ?: UNKNOWN
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Claim> = object : Parcelable.Creator<Claim> {
            override fun createFromParcel(source: Parcel): Claim {
                return Claim(source)
            }

            override fun newArray(size: Int): Array<Claim?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Uses blank strings, OPENED status, and today's date in the default time zone for all
         * three dates.
         */
        fun empty() =  Claim("", Claim.Status.OPENED, "", "", "", "", "", LocalDate(),
            LocalDate(), LocalDate())
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null status comes back as
     * UNKNOWN, while null dates stay null.
     */
    constructor(source: Parcel) : this(source.readString(),
        Status.from(source.readString() ?: ""),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()?.let { LocalDate.parse(it) },
        source.readString()?.let { LocalDate.parse(it) },
        source.readString()?.let { LocalDate.parse(it) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(status?.value)
        writeString(type)
        writeString(reason)
        writeString(description)
        writeString(origin)
        writeString(destiny)
        writeString(dateFlight?.toString())
        writeString(creationDate?.toString())
        writeString(lastDate?.toString())
    }
}
