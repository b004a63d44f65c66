/*
 * Describes one profile media item whose type code picks the payload: 1 reads the image, 2 the
 * video, and -1 marks a header. Id and cover lookups consult only the payload matching the type.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class UserProfileMedia(
    var id: Long = 0,
    var type: Int = 0,
    val image: ImageInfo?,
    var video: Video?,
    var status: Int = 0,
    var vip: Int = 0,
) : Parcelable {

    fun onlyVip(): Boolean {
        return vip == 1;
    }

    fun getMediaId(): Long {
        if (isImage()) {
            return image?.id ?: 0
        }

        if (isVideo()) {
            return video?.id ?: 0
        }
        return 0
    }

    /**
     * A type-only item has no payloads, so its id resolves to 0 and its cover to an empty string.
     */
    constructor(type: Int) : this(0, type, null, null)

    fun getMediaCover(): String {
        if (isImage()) {
            if (image != null) {
                return image.img_url
            }
        }

        if (isVideo()) {
            return video?.cover_url ?: ""
        }
        return ""
    }

    fun isHeader(): Boolean {
        return type == -1
    }

    fun isImage(): Boolean {
        return type == 1
    }

    fun isVideo(): Boolean {
        return type == 2
    }

    fun isAudited(): Boolean {
        return status == 1
    }

}
