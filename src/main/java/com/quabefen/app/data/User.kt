/*
 * Carries a user's profile, counters, flags and nested extras in one parcelable class that
 * greenDAO also stores. Several flags are Ints read as Booleans, and only the value 1 counts as
 * true. relation packs independent bits that are tested and changed through masks, so changing one
 * flag leaves the other untouched. As a plain class, two users compare equal only when they are
 * the same object.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import dao.DaoSession

/**
 * A user as the server sends it; also stored by greenDAO, so every property is a var with a
 * default. relation is a bit set: RELATION_BUDDY and RELATION_BLOCKED.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class User(
    var uid: Long = 0,
    var ucode: String? = null,
    var nick_name: String? = null,
    var display_name: String? = null,
    var avatar_url: String? = null,
    var avatar_id: Long = 0,
    var cover_url: String? = null,
    var birthday: String? = null,
    var gender: Int = 0,
    var status: Int = 0,
    var mobile: String? = null,
    var signature: String? = null,
    var constellation: String? = null,
    var area: String? = null,
    var topic_count: Long = 0,
    var circle_count: Long = 0,
    var follow_count: Long = 0,
    var follower_count: Long = 0,
    var has_pwd: Boolean = false,
    var relation: Int = 0,
    var follow: Int = 0,
    var vip: Int = 0,
    var vipExpireTime: Long = 0,
    var chatPrice: Int = 0,
    var balance: Float? = null,
    var regionCode: String? = null,
    var country: ProfileRegion? = null,
    var height: Int = 0,
    var weight: Int = 0,
    var no_disturb: Int = 0,
    var extend: UserExtend? = null,
    var onlineStatus: OnlineStatus? = null,
    var userMedias: List<UserMedia>? = null,
    var gifts: List<UserGift>? = null,
    var voice: VoiceInfo? = null
) : Parcelable {

    /**
     * A copy of another user, or an empty user for null.
     */
    constructor(other: User?) : this() {
        // Field-by-field copy that shares other's nested objects and lists (country, extend,
        // onlineStatus, userMedias, gifts, voice) rather than duplicating them, so changing one of
        // those through the copy also changes it for other. daoSession is not copied, so the copy
        // starts detached.
        if (other != null) {
            uid = other.uid; ucode = other.ucode; nick_name = other.nick_name
            display_name = other.display_name; avatar_url = other.avatar_url; avatar_id = other.avatar_id
            cover_url = other.cover_url; birthday = other.birthday; gender = other.gender
            status = other.status; mobile = other.mobile; signature = other.signature
            constellation = other.constellation; area = other.area; topic_count = other.topic_count
            circle_count = other.circle_count; follow_count = other.follow_count
            follower_count = other.follower_count; has_pwd = other.has_pwd; relation = other.relation
            follow = other.follow; vip = other.vip; vipExpireTime = other.vipExpireTime
            chatPrice = other.chatPrice; balance = other.balance; regionCode = other.regionCode
            country = other.country; height = other.height; weight = other.weight
            no_disturb = other.no_disturb; extend = other.extend; onlineStatus = other.onlineStatus
            userMedias = other.userMedias; gifts = other.gifts; voice = other.voice
        }
    }

    /**
     * Kept out of the parcel and out of Java serialization, so an unparcelled user has no session
     * until __setDaoSession sets one.
     */
    @IgnoredOnParcel
    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }

    /**
     * Only vip equal to 1 counts; 0, 2 or any other value reads as not VIP.
     */
    val isVip: Boolean get() = vip == 1

    /**
     * The setter writes 1 or 0 back into follow, so reading right after setting returns the value
     * that was set.
     */
    var isFollowed: Boolean
        get() = follow == 1
        set(value) {
            follow = if (value) 1 else 0
        }

    val isNoDisturb: Boolean get() = no_disturb == 1

    /**
     * Stores state as given; only 1 makes isNoDisturb true, so 2 reads as off.
     */
    fun setNoDisturb(state: Int) {
        no_disturb = state
    }

    /**
     * Infix and binds tighter than !=, so this tests (relation and 2) != 0. Relation 6 has bits 2
     * and 4 set, which gives true here and also in isBuddyBlocked.
     */
    val isBuddyOfMe: Boolean get() = relation and RELATION_BUDDY != 0

    val isBuddyBlocked: Boolean get() = relation and RELATION_BLOCKED != 0

    /**
     * Sets or clears only the blocked bit. Blocking relation 2 gives 2 or 4 = 6; unblocking 6
     * gives 6 and inv(4) = 2, so the buddy bit is kept.
     */
    fun blockManualy(blocked: Boolean) {
        relation = if (blocked) relation or RELATION_BLOCKED else relation and RELATION_BLOCKED.inv()
    }

    /**
     * The name set for this user locally when there is one, else the user's own nickname.
     */
    val displayNameOrNickName: String?
        get() = if (!display_name.isNullOrEmpty()) display_name else nick_name

    /**
     * Another name for follower_count.
     */
    val folloedCount: Long get() = follower_count

    /**
     * Gender 1 is male, 2 female.
     */
    val genderStr: String
        get() = when (gender) {
            // Any other gender, including the default 0, gives an empty string.
            1 -> "Male"
            2 -> "Female"
            else -> ""
        }

    /**
     * ucode read as a number: "1024" gives 1024, while null, non-digit text or a value beyond Int
     * range gives 0.
     */
    val ucodeInt: Int get() = ucode?.toIntOrNull() ?: 0

    /**
     * Each relation flag is its own power of two, so both can be set in one Int.
     */
    companion object {
        const val RELATION_BUDDY = 2
        const val RELATION_BLOCKED = 4
    }
}
