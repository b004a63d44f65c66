/*
 * Carries the login-option switches and several third-party app ids, keys and a domain between
 * Android components as a Parcelable. writeToParcel writes the four flags as ints, then the six
 * strings. CREATOR.createFromParcel reads them back in exactly that order, so any field added,
 * removed or moved must change in both places together.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TicketData(var login_google: Boolean = true,
                   var login_facebook: Boolean = true,
                   var login_user: Boolean = true,
                   var login_quick: Boolean = false,
                   var agora_app_id: String = "",
                   var top_on_app_id: String = "",
                   var top_on_app_key: String = "",
                   var ai_help_app_id: String = "",
                   var ai_help_app_key: String = "",
                   var ai_help_domain: String = ""
                      ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketData> {
        override fun createFromParcel(parcel: Parcel): TicketData {
            // Any nonzero int reads back as true. The positional arguments follow the constructor
            // order: four flags, then six strings.
            return TicketData(parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<TicketData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as 1 for true or 0 for false, matching the `!= 0` test on read.
        dest.writeInt(if (login_google) {
            1
        } else {
            0
        })
        dest.writeInt(if (login_facebook) {
            1
        } else {
            0
        })
        dest.writeInt(if (login_user) {
            1
        } else {
            0
        })
        dest.writeInt(if (login_quick) {
            1
        } else {
            0
        })
        // The strings come after all four flags and in constructor order, which is the order
        // createFromParcel reads them.
        dest.writeString(agora_app_id)
        dest.writeString(top_on_app_id)
        dest.writeString(top_on_app_key)
        dest.writeString(ai_help_app_id)
        dest.writeString(ai_help_app_key)
        dest.writeString(ai_help_domain)

    }


}
