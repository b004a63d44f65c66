/*
 * Bundles a User with an optional list of UserProfileMedia for parceling, and converts UserMedia
 * lists into UserProfileMedia lists. The parcel layout is the user as a nested parcelable, then
 * the list's null flag, size and items; the CREATOR reads the same sequence. UserDiscoverResp
 * calls this CREATOR directly to read a nested discover detail.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class UserDiscover(
    var user: User,
    var pic_video_list: List<UserProfileMedia>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiscover> = object : Parcelable.Creator<UserDiscover> {
            override fun createFromParcel(parcel: Parcel): UserDiscover {
                // The user is read first because writeToParcel writes it first, and readParcelable
                // uses this class's class loader to find User's creator.
                return UserDiscover(
                    user = parcel.readParcelable<User>(UserDiscover::class.java.classLoader) as User,
                    pic_video_list = run {
                    val isNotNull = parcel.readInt()
                    if (isNotNull == 0) {
                        null
                    } else {
                        val tmpSize = parcel.readInt()
                        val list = ArrayList<UserProfileMedia>(tmpSize)
                        repeat(tmpSize) {
                            // parcelableCreator looks up UserProfileMedia's CREATOR, and each pass
                            // reads one item in list order.
                            val ele = parcelableCreator<UserProfileMedia>().createFromParcel(parcel)
                            list.add(ele)
                        }
                        list
                    }
                })
            }

            override fun newArray(size: Int): Array<UserDiscover?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies six fields of each UserMedia into a new UserProfileMedia, keeping the input
         * order. A null or empty input yields an empty list, never null; for example, two
         * UserMedia in give a two-element list out, first to first.
         */
        fun getUserProfileMediaList(list:List<UserMedia>?) : List<UserProfileMedia> {
            val newList = arrayListOf<UserProfileMedia>()
            if (list?.isNotEmpty() == true) {
                list.forEach {
                    val ele = UserProfileMedia(it.id,
                        it.type,
                        it.image,
                        it.video,
                        it.status,
                        it.vip)
                    newList.add(ele)
                }
            }
            return newList
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name with the user, which is what lets readParcelable
        // find the matching creator on the other side.
        dest.writeParcelable(user, flags)
        // 0 marks a null list; 1 is followed by the size and the items
        val tmpList = pic_video_list
        if (tmpList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tmpList.size)
            for (ele in tmpList) {
                ele.writeToParcel(dest, flags)
            }
        }

    }
}
