/*
 * Wraps one SignInListData under sign_in. Parceling is delegated entirely to it, so this adds no
 * bytes of its own and has the same layout.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInListResp(
    var sign_in: SignInListData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        sign_in.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SignInListResp> {
        override fun createFromParcel(parcel: Parcel): SignInListResp {
            // Reads with SignInListData.CREATOR, because writeToParcel wrote nothing before or
            // after the wrapped data.
            return SignInListResp(SignInListData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SignInListResp?> {
            return arrayOfNulls(size)
        }
    }
}
