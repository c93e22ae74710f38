/*
 * Holds one deal location with its capture and claim state and turns it into and back from an
 * Android Parcel. The secondary constructor reads values in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DealLocation(
    val __typename: String,
    val captured_at: String,
    val claimed_at: String,
    val created_at: String,
    val deal: Deal?,
    val deal_id: Int,
    val id: Int,
    val is_captured: Boolean,
    val is_claimed: Boolean,
    val lat: String,
    val lng: String,
    val move_distance_radius: String?
) : Parcelable {
    /**
     * Any read marked !! throws if null was written for that string. A leading int of 0 means no
     * deal; otherwise the Deal is read from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Deal>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__typename)
        parcel.writeString(captured_at)
        parcel.writeString(claimed_at)
        parcel.writeString(created_at)
        // The 1 or 0 flag written before the nested Deal tells the constructor whether to read
        // one.
        if (deal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deal.writeToParcel(parcel, flags)
        }
        parcel.writeInt(deal_id)
        parcel.writeInt(id)
        // Booleans are stored as the ints 1 or 0, and the constructor treats any nonzero value as
        // true.
        parcel.writeInt(if (is_captured) 1 else 0)
        parcel.writeInt(if (is_claimed) 1 else 0)
        parcel.writeString(lat)
        parcel.writeString(lng)
        // This value is nullable, so the constructor reads it last without !!.
        parcel.writeString(move_distance_radius)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild parcelled instances; newArray returns an array of nulls to
     * be filled.
     */
    companion object CREATOR : Parcelable.Creator<DealLocation> {
        override fun createFromParcel(parcel: Parcel): DealLocation {
            return DealLocation(parcel)
        }

        override fun newArray(size: Int): Array<DealLocation?> {
            return arrayOfNulls(size)
        }
    }

}
