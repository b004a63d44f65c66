/*
 * Carries an optional app_id. It is parceled as an int presence flag, followed by the long only
 * when the value is non-null.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StartupResp(
    var app_id: Long?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the value
        val appId = app_id
        if (appId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(appId)
        }
    }

    companion object CREATOR : Parcelable.Creator<StartupResp> {
        override fun createFromParcel(parcel: Parcel): StartupResp {
            // A 0 flag yields null and the long is not read. Any other flag reads the long; for
            // example, flag 1 followed by 42 gives app_id 42.
            return StartupResp(if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<StartupResp?> {
            return arrayOfNulls(size)
        }
    }
}
