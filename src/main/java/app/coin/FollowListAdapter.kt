/*
 * Shows a list of User rows in a RecyclerView and lets each row act on its user according to
 * listType: type 1 rows get a follow button, type 0 rows get a call button. The adapter owns the
 * users list, and setUsers, addUsers and removeAt change it and then redraw every row. Each
 * UserViewHolder reads its user from that list at bind time. Follow and unfollow run the API
 * request on an IO thread and handle the result on the main thread, where they update the user's
 * isFollowed flag, redraw, and post events on the app event bus. Unfollow is reached only through
 * a confirmation dialog.
 */
package app.coin

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import app.databinding.RelationUserItemBinding
import dialog.ConfirmDialog
import image.ImageLoader
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.FollowResp
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventChatDisplayNameChanged
import com.quabefen.app.data.event.UivaEventProfileFollowedChanged
import com.quabefen.base.BaseApplication
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import util.AppUtils
import util.DensityUtils

class FollowListAdapter(
    private val activity: UivaActivity,
    private val listType: Int
) : RecyclerAdapterBase() {

    /**
     * Created on the first unfollow request and reused after that; each reuse replaces its
     * message, confirm text and confirm listener.
     */
    private var dialog: ConfirmDialog? = null
    /**
     * Backing list for every row; positions given to getUser, removeAt and bind index into it
     * directly, so an index outside its range throws.
     */
    private val users = mutableListOf<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RelationUserItemBinding.inflate(
            LayoutInflater.from(activity), parent, false
        )
        return UserViewHolder(binding)
    }

    /**
     * The base class does its shared binding first, then the holder fills in the row for this
     * position.
     */
    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a UserViewHolder, so this cast to
        // BaseViewHolder holds.
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    override fun getItemCount(): Int = users.size

    fun addUsers(list: List<User>?) {
        // A null or empty list is ignored and causes no redraw; otherwise the new users are
        // appended, so 20 rows plus a page of 10 gives 30.
        if (!list.isNullOrEmpty()) {
            users.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun getUser(i: Int): User = users[i]

    fun removeAt(i: Int) {
        // Throws IndexOutOfBoundsException when i is outside 0 until users.size.
        users.removeAt(i)
        notifyDataSetChanged()
    }

    fun setUsers(list: List<User>?) {
        // Unlike addUsers, this always clears and redraws, so a null or empty argument leaves an
        // empty list on screen.
        users.clear()
        if (!list.isNullOrEmpty()) {
            users.addAll(list)
        }
        notifyDataSetChanged()
    }

    // -----------------------------------------------------------------------
    // Inner ViewHolder
    // -----------------------------------------------------------------------

    inner class UserViewHolder(
        private val binding: RelationUserItemBinding
    ) : BaseViewHolder(binding.root), View.OnClickListener {

        /**
         * Position captured at the last bind; onClick reports this value, while selectedPosition
         * takes adapterPosition.
         */
        private var position = 0
        lateinit var user: User

        init {
            // The holder is its own item click listener, so taps reach onClick.
            setOnItemClickListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            // user is lateinit and is set here, so onClick can only read it after the first bind.
            user = users[position]

            ImageLoader.load(user.avatar_url, binding.userHead, dpToPx(48f), dpToPx(48f))
            binding.name.text = AppUtils.nullToEmpty(user.nick_name)

            // Gender background
            if (user.gender == 1) {
                // A gender of 1 gets the male icon and the first gradient; any other value gets
                // the female icon and the second gradient.
                binding.imgGender.setImageResource(R.drawable.uiva_drawable_ic_gender_male_white)
                binding.layoutGender.background = ViewUtils.createGradientFromColorRes(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(R.color.uiva_color_3AEBFF, R.color.uiva_color_00CCFF),
                    DensityUtils.dp2px(BaseApplication.getAppContext(), 10f)
                )
            } else {
                binding.imgGender.setImageResource(R.drawable.uiva_drawable_ic_gender_female_white)
                binding.layoutGender.background = ViewUtils.createGradientFromColorRes(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(R.color.uiva_color_FF53B4, R.color.uiva_color_FF4D4D),
                    DensityUtils.dp2px(BaseApplication.getAppContext(), 10f)
                )
            }
            // Falls back to an empty string when extend, profile or age is null.
            binding.textAge.text = user.extend?.profile?.age?.toString() ?: ""
            // The country icon and name are cleared before the optional fill below, so a recycled
            // row does not keep the previous user's country.
            binding.imgCountry.setImageDrawable(null)
            binding.textCountry.text = ""
            user.extend?.profile?.country_region?.let {
                ImageLoader.load(it.icon, binding.imgCountry, dpToPx(48f), dpToPx(48f))
                binding.textCountry.text = it.name
            }

            // All three optional controls start hidden; the listType branch reveals at most one,
            // textDate stays hidden for every type, and a listType other than 0 or 1 shows no
            // button.
            binding.textDate.visibility = View.GONE
            binding.followBtn.visibility = View.GONE
            binding.callBtn.visibility = View.GONE

            if (listType == 1) {
                binding.followBtn.visibility = View.VISIBLE
                // The listener is set again on every bind, so it captures the user of the current
                // position.
                binding.followBtn.setOnClickListener { toggleFollow(user) }

                // Users who are not isBuddyOfMe get the follow label and style; the others get the
                // followed label and style.
                if (!user.isBuddyOfMe) {
                    binding.followBtn.setText(activity.getString(R.string.uiva_string_follow))
                    binding.followBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.followBtn.setBackgroundResource(R.drawable.uiva_dra_corners24dp_graditen_7a5ada_5a5da)
                } else {
                    binding.followBtn.setText(activity.getString(R.string.uiva_string_followed))
                    binding.followBtn.setTextColor(Color.parseColor("#999999"))
                    binding.followBtn.setBackgroundResource(R.drawable.uiva_dra_corners24dp_f6f6fa)
                }
            } else if (listType == 0) {
                binding.callBtn.visibility = View.VISIBLE
                binding.callBtn.setOnClickListener { openChat(user) }
            }
        }

        override fun onClick(v: View) {
            // Marks the tapped row as selected by its current adapter position and redraws all
            // rows.
            selectedPosition = adapterPosition
            notifyDataSetChanged()
            // If no itemClickListener is set, the tap only changes the selection.
            itemClickListener?.onItemClick(position, user)
        }
    }

    // -----------------------------------------------------------------------
    // Actions
    // -----------------------------------------------------------------------

    fun toggleFollow(user: User) {
        // A user marked isBuddyOfMe goes to the unfollow confirmation; any other user is followed
        // at once behind a loading indicator.
        if (user.isBuddyOfMe) {
            showUnfollowDialog(user)
        } else {
            activity.showLoading()
            activity.addDisposable(
                UivaApplication.getInstance().uivaApi
                    .follow(user.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onData(data: Any?) {
                            // The cast expects a CommonRsp; any other data type throws
                            // ClassCastException here.
                            handleResponse(data as CommonRsp<*>)
                        }

                        // No message is shown on failure and the user's state is left unchanged.
                        override fun onFailure(msg: String) {}
                        override fun onEnd() {
                            super.onEnd()
                            activity.dismissLoading()
                        }

                        private fun handleResponse(resp: CommonRsp<*>) {
                            // Only a code of 0 with a non-null body changes state; every other
                            // response leaves the user as it was.
                            if (resp.code == 0 && resp.data != null) {
                                val followResp = resp.data as FollowResp
                                // isFollowed takes the follow value from the server's reply, then
                                // all rows are redrawn.
                                user.isFollowed = followResp.follow
                                notifyDataSetChanged()
                                // Posts the user's follow value and uid as a chat display name
                                // change event.
                                com.quabefen.app.UivaApplication.getEventBus().post(
                                    UivaEventChatDisplayNameChanged(
                                        user.follow,
                                        user.uid
                                    )
                                )
                                activity.showTrackPrompt("cne_follow")
                            }
                        }
                    })
            )
        }
    }

    private fun showUnfollowDialog(user: User) {
        if (dialog == null) {
            dialog = ConfirmDialog(activity)
        }
        dialog?.setMessage(activity.getString(R.string.uiva_string_confirm_unfollow))
        dialog?.setConfirmText(activity.getString(R.string.uiva_string_ok))
        // The listener is replaced on every call, so confirming acts on the user passed in this
        // time.
        dialog?.setOnConfirmClickListener { unfollow(user) }
        dialog?.show()
    }

    /**
     * Same request flow as following, but it also closes the confirmation dialog when the request
     * ends and posts a profile follow change event before the display name event.
     */
    private fun unfollow(user: User) {
        activity.showLoading()
        activity.addDisposable(
            UivaApplication.getInstance().uivaApi
                .unFollow(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        handleResponse(data as CommonRsp<*>)
                    }

                    override fun onFailure(msg: String) {}
                    override fun onEnd() {
                        super.onEnd()
                        activity.dismissLoading()
                        // The dialog stays open during the request and is closed here whatever
                        // code the response carried.
                        dialog?.dismiss()
                    }

                    private fun handleResponse(resp: CommonRsp<*>) {
                        if (resp.code == 0 && resp.data != null) {
                            val followResp = resp.data as FollowResp
                            user.isFollowed = followResp.follow
                            notifyDataSetChanged()
                            com.quabefen.app.UivaApplication.getEventBus().post(
                                UivaEventProfileFollowedChanged()
                            )
                            com.quabefen.app.UivaApplication.getEventBus().post(
                                UivaEventChatDisplayNameChanged(
                                    user.follow,
                                    user.uid
                                )
                            )
                        }
                    }
                })
        )
    }

    private fun openChat(user: User) {
        // Opens the call route for this user with the fixed arguments 1 and 8.
        UivaPageRouter.routeCall(activity, user, 1, 8)
    }
}
