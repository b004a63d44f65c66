/*
 * Wraps one SignInListData as reward. Parceling is fully delegated, so the parcel layout matches
 * SignInListData and adds no extra header.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInResp(
    var reward: SignInListData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reward.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SignInResp> {
        override fun createFromParcel(parcel: Parcel): SignInResp {
            // The whole parcel is read as one SignInListData, mirroring writeToParcel.
            return SignInResp(SignInListData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SignInResp?> {
            return arrayOfNulls(size)
        }
    }
}
