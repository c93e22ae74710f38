/*
 * Defines a deal record that Android can pass between components as a Parcel. writeToParcel writes
 * each field in declaration order, and Creator.createFromParcel reads them back in that same order
 * to rebuild the object, so the two methods must change together. Nullable nested objects, doubles
 * and the nullable boolean carry a leading int flag, while strings rely on Parcel's own null
 * handling. Nested Deal and DealLocation values are written and read inline within the same
 * parcel.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NearbyDeal(
    val __typename: String,
    val captured_at: Boolean,
    val claimed_at: Boolean,
    val created_at: String,
    val deal: Deal?,
    val deal_id: Int,
    val distance: Double?,
    val distance_in_meter: Double?,
    val id: Int,
    val is_captured: Boolean,
    val is_claimed: Boolean,
    val lat: String,
    val lng: String,
    val move_distance_radius: String?,
    val category: String?,
    val deal_location: DealLocation?,
    val is_message_static: Boolean,
    val is_opened: Boolean,
    val is_read: Boolean,
    val is_title_static: Boolean?,
    val message: String?,
    val title: String?,
    val type: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyDeal> = Creator()
    }

    class Creator : Parcelable.Creator<NearbyDeal> {
        // Nullable values are preceded by an int marker: 0 for null, 1 for present.
        override fun createFromParcel(parcel: Parcel): NearbyDeal {
            // Arguments are read by position, so each read must mirror the matching write; for
            // example, a null distance is written as a single 0 and read back as null without
            // consuming a double, while 3.5 is written as 1 and then 3.5.
            return NearbyDeal(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Deal>().createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DealLocation.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NearbyDeal?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__typename)
        parcel.writeInt(if (captured_at) 1 else 0)
        parcel.writeInt(if (claimed_at) 1 else 0)
        parcel.writeString(created_at)
        if (deal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deal.writeToParcel(parcel, flags)
        }
        parcel.writeInt(deal_id)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (distance_in_meter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance_in_meter)
        }
        parcel.writeInt(id)
        parcel.writeInt(if (is_captured) 1 else 0)
        parcel.writeInt(if (is_claimed) 1 else 0)
        parcel.writeString(lat)
        parcel.writeString(lng)
        // writeString accepts null itself, so these nullable strings need no presence flag, and
        // readString returns null for them.
        parcel.writeString(move_distance_radius)
        parcel.writeString(category)
        if (deal_location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deal_location.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (is_message_static) 1 else 0)
        parcel.writeInt(if (is_opened) 1 else 0)
        parcel.writeInt(if (is_read) 1 else 0)
        // Takes one int when null (0) and two when set, so true is written as 1 and then 1.
        if (is_title_static == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_title_static) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeString(type)
    }
}
