/*
 * Wraps one SignInReward. Parceling is delegated with nothing added, so the parcel holds exactly
 * the reward's three ints.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInRewardResp(
    var reward: SignInReward
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reward.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SignInRewardResp> {
        override fun createFromParcel(parcel: Parcel): SignInRewardResp {
            // Reads with SignInReward.CREATOR, because writeToParcel wrote only the wrapped
            // reward.
            return SignInRewardResp(SignInReward.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SignInRewardResp?> {
            return arrayOfNulls(size)
        }
    }
}
