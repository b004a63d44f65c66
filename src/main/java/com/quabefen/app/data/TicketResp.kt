/*
 * Wraps an optional TicketData for parcelling. A leading int marks whether it is present, and if
 * it is, the TicketData's own fields follow inline.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TicketResp(var login_entries: TicketData?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketResp> {
        override fun createFromParcel(parcel: Parcel): TicketResp {
            // A 0 flag gives null. Otherwise TicketData.createFromParcel continues reading from
            // the current parcel position.
            return TicketResp(if (parcel.readInt() == 0) null else TicketData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TicketResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present value writes 1 and then its fields; null writes only 0.
        login_entries?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
