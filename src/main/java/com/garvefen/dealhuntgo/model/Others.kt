/*
 * Holds a single flag and parcels it by hand: writeToParcel stores it as one int, 1 for true and 0
 * for false, and Creator reads that int back, treating any nonzero value as true.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcel
import android.os.Parcelable

data class Others(
    val is_peek_applied: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_peek_applied) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Others> {
        override fun createFromParcel(parcel: Parcel): Others {
            return Others(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Others?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Others> = Creator()
    }
}
