/*
 * Shows one user's profile page. It is opened through the companion helpers, either with a bare id
 * or with a whole User serialized to JSON. initData reads the intent extras and takes one of two
 * paths: bind the embedded media and refresh basic info through loadUserInfo, or fetch the full
 * detail through loadUserDetail. Every response replaces the shared `user` field, and
 * bindUserMedia and bindUserInfo then repaint the views from it. Event-bus handlers, follow, block
 * and report actions run as RxJava requests subscribed on io and observed on the main thread, and
 * they update `user` before repainting.
 */
package com.quabefen.app.ui.profile

import dialog.ActionSheetDialog as ActionSheetDialogAlias
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.StartupHelper
import app.coin.ProfileMediaAdapter
import app.coupon.ExperienceCardFragment
import app.databinding.ActivityProfileDetailBinding
import dialog.ConfirmDialog as ConfirmDialogAlias
import image.ImageLoader
import app.message.OnlineStatusManager
import navbar.NavBarHelper
import statusbar.StatusBarHelper
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.FollowResp
import com.quabefen.app.data.OnlineStatus
import com.quabefen.app.data.User
import com.quabefen.app.data.UserDiscover
import com.quabefen.app.data.UserDiscoverResp
import com.quabefen.app.data.UserGift
import com.quabefen.app.data.UserProfileMedia
import com.quabefen.app.data.event.UivaEventBlockSync
import com.quabefen.app.data.event.UivaEventExperienceCard
import com.quabefen.app.data.event.UivaEventGetVipRecharge
import com.quabefen.app.data.event.UivaEventOnlineStatusSync
import com.quabefen.app.data.event.UivaEventProfileFollowedChanged
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.ui.profile.adapter.GiftReceivedAdapter
import com.quabefen.base.dlg.FcRCDlg
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import util.GsonUtils
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * `user` and `userId` are the state that every binding, click handler and request callback reads.
 * `binding` and both adapters are assigned in onCreate and initViews before any data is bound.
 */
class UivaProfileDetailActivity : UivaActivity() {
    /**
     * Stays null until it is parsed from the intent or returned by a request. Each successful load
     * replaces the whole object, so flags that were written locally onto the old instance do not
     * carry over.
     */
    private var user: User? = null
    /**
     * A value of 0 means no id was found. loadUserDetail and loadUserInfo return immediately for 0
     * or a negative value, and the own-profile checks compare this field with the application uid.
     */
    private var userId: Long = 0

    private lateinit var binding: ActivityProfileDetailBinding

    /**
     * The block confirmation dialog, created lazily by showBlockConfirm and then reused.
     */
    private var dialog: ConfirmDialogAlias? = null

    private lateinit var mPhotosAdapter: ProfileMediaAdapter
    private lateinit var giftAdapter: GiftReceivedAdapter

    /**
     * The order matters. The binding must be inflated before initViews touches any view, and
     * initViews must run before initData, because initData's bind calls use the lateinit adapters
     * and would throw if they were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        StatusBarHelper.applyStyle(this, false)
        this.initViews()
        this.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the block dialog only if one was ever created. Clearing the field means a later
        // showBlockConfirm would build a fresh dialog.
        var dlg = dialog
        if (dlg != null) {
            dlg.cancel()
        }
        dialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(_eventGetVipRecharge: UivaEventGetVipRecharge) {
        // Only redraws the existing photo items so they re-read whatever state they display. No
        // profile data is requested again.
        mPhotosAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. initData has already set userId in onCreate, so the real id is
        // registered here; it is 0 only when the intent carried neither extra.
        OnlineStatusManager.getInstance().addUser(userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(_eventProfileUserInfoChanged: UivaEventProfileUserInfoChanged) {
        // A profile change triggers a full detail reload, which rebinds the media as well as the
        // text fields.
        this.loadUserDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(_eventProfileFollowedChanged: UivaEventProfileFollowedChanged) {
        // A follow change is handled the same way as a profile change, so the follower count and
        // follow state come back from the server.
        this.loadUserDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(_eventOnlineStatusSync: UivaEventOnlineStatusSync) {
        // Skipped while finishing, because the views are about to be discarded. A null cached
        // status leaves the current display unchanged.
        if (!isFinishing) {
            var onlineStatus = UivaApplication.getApplicationInstance().getOnlineStatus(userId)
            if (onlineStatus != null) {
                applyOnlineStatus(onlineStatus)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(_eventExperienceCard: UivaEventExperienceCard) {
        // The experience card state may have changed, so the free badge and the price are
        // re-evaluated.
        this.updateChatCallState()
    }


    /**
     * Picks between the free badge and the price. A cached coupon with a chat-call card shows
     * freeBg and always hides the price. Otherwise, including when no coupon is cached, both start
     * hidden and the price appears only once `user` is loaded and canShowChatPrice accepts it. For
     * example, a chatPrice of 30 is shown as the text "30".
     */
    private fun updateChatCallState() {
        var couponResp = ExperienceCardFragment.cachedCoupon
        if (couponResp?.hasChatCallExperienceCard() == true) {
            binding.freeBg.visibility = View.VISIBLE
            binding.priceLay.visibility = View.GONE
        } else {
            binding.freeBg.visibility = View.GONE
            binding.priceLay.visibility = View.GONE
            val userInfo = user
            if (userInfo != null && UivaApplication.getInstance().canShowChatPrice(userInfo.chatPrice)) {
                binding.priceLay.visibility = View.VISIBLE
                binding.price.setText("" + userInfo.chatPrice)
            }
        }
    }


    //-------------------------------------------------
    // initViews
    //-------------------------------------------------
    private fun initViews() {
        // When a navigation bar exists, its height is added to the existing bottom margin, so
        // bottomLayout sits above the bar. Using += keeps the margin that was set in the layout.
        var hasMenuBar = NavBarHelper.hasNavigationBar(this)
        if (hasMenuBar) {
            val navBarHeight = NavBarHelper.getNavigationBarHeight(this)
            val layoutParams = binding.bottomLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin += navBarHeight
        }

        StatusBarHelper.applyStatusBarPadding(this, binding.toolbar)
        this.applyPageTheme()

        binding.likeLayout.setOnClickListener { v -> this.onFollowButtonClick() }

        // Gifts scroll horizontally. The decoration gives every item a 16dp right gap, and the
        // first item also gets a left gap, so three items lay out as 16|a|16|b|16|c|16.
        giftAdapter = GiftReceivedAdapter(this)
        binding.giftGroup.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        binding.giftGroup.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = dpToPixels(16f)
                val params = view.layoutParams as RecyclerView.LayoutParams
                // the first item also gets a left inset
                if (params.viewLayoutPosition == 0) {
                    outRect.left = dpToPixels(16f)
                }
            }
        })
        binding.giftGroup.setAdapter(giftAdapter)


        // The photo strip is also horizontal, but its spacing differs from the gift list.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.photosGroup.setLayoutManager(layoutManager)
        // userId is not loaded yet at this point, so the adapter is created with 0
        mPhotosAdapter = ProfileMediaAdapter(this, userId)
        binding.photosGroup.setAdapter(mPhotosAdapter)
        // Only the first photo gets a 16dp left inset and only the last gets a 16dp right inset,
        // so adjacent photos touch. A single photo gets both insets. The last index is checked
        // against the adapter's current item count.
        binding.photosGroup.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) outRect.left = dpToPixels(16f)
                if (position == mPhotosAdapter.getItemCount() - 1) outRect.right = dpToPixels(16f)
            }
        })

        // The tapped position is forwarded; openPhotoViewer ignores the item and rebuilds the
        // whole list for the viewer.
        mPhotosAdapter.setItemClickListener { position: Int, clickedItem: Any ->
            this.openPhotoViewer(position, clickedItem)
        }

        // Chat does nothing until `user` is loaded. The gift arrow only needs userId, so it works
        // even before the profile arrives.
        binding.chatTo.setOnClickListener { view -> user?.let { UivaPageRouter.openChat(this, it.uid) } }
        binding.giftArrow.setOnClickListener { view -> UivaGiftReceivedActivity.start(this, userId) }
        binding.callView.setOnClickListener { view -> onChatClick() }
        binding.toolbarBack.setOnClickListener { view -> onBackClick() }
        binding.toolbarEdit.setOnClickListener { view -> onFollowOrEditClick() }

        // At this point `user` is normally still null, so only the coupon state decides what is
        // shown. bindUserInfo runs this check again once data arrives.
        updateChatCallState()
    }


    //-------------------------------------------------
    // initData
    //-------------------------------------------------
    private fun initData() {
        // Filled only when the page was opened through openWithUser.
        var userJson = getIntent().getStringExtra("profile_user_json")

        if (!TextUtils.isEmpty(userJson)) {
            // The result is cast to a nullable User, so a failed parse leaves `user` null and the
            // id path is taken.
            user = GsonUtils.parseString(userJson, User::class.java) as User?
        }

        // Only a passed-in user that already carries media skips the detail request. Its media is
        // shown immediately and loadUserInfo refreshes the basic info. For example, openWithUser
        // with three media binds three photos and then calls loadUserInfo, while openById always
        // falls to the else branch.
        if (user != null && user!!.userMedias != null && !user!!.userMedias!!
                .isEmpty()
        ) {
            userId = user!!.uid
            bindUserMedia(UserDiscover.getUserProfileMediaList(user!!.userMedias))
            loadUserInfo()
        } else {
            // A parsed user without media supplies its own uid. Otherwise the id extra is read,
            // defaulting to 0, which makes loadUserDetail return without a request.
            userId = if (user == null) {
                getIntent().getLongExtra("profile_user_id", 0)
            } else {
                user!!.uid
            }
            loadUserDetail()
        }

        // On one's own profile the bottom action bar is hidden. This check happens once here and
        // is not repeated after reloads.
        if (userId == UivaApplication.getApplicationInstance().uid) {
            binding.bottomLayout.setVisibility(View.GONE)
        }
    }


    private fun loadUserDetail() {
        // Without a valid id no request is made and the page stays empty.
        if (userId <= 0) return

        // Regardless of the order of these operators, the request is subscribed on io and its
        // result is delivered on the main thread. The disposable is handed to addDisposable from
        // UivaActivity.
        addDisposable(
            UivaApplication.getInstance().getUivaApi().getUserDetail(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        val resp = data as CommonRsp<*>
                        handleDetailResponse(resp)
                    }
                })
        )
    }

    /**
     * A non-zero code or a missing discover_detail leaves both `user` and the views as they are.
     * `user` must be assigned before bindUserMedia runs, because bindUserMedia calls bindUserInfo,
     * which reads it.
     */
    private fun handleDetailResponse(resp: CommonRsp<*>) {
        if (resp.getCode() != 0) return

        val detail = resp.getData() as UserDiscoverResp
        val discoverDetail = detail.discover_detail
        if (discoverDetail == null) return

        user = discoverDetail.user

        bindUserMedia(discoverDetail.pic_video_list)
    }


    /**
     * Used only on the path where the media is already bound. It calls the base API rather than
     * the detail endpoint and updates only the text fields.
     */
    private fun loadUserInfo() {
        if (userId <= 0) return

        addDisposable(
            UivaApplication.getInstance().getBaseApi().userInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        val resp = data as CommonRsp<*>
                        handleInfoResponse(resp)
                    }
                })
        )
    }

    /**
     * A null data payload or a null nested user ends the call without changes. Otherwise a new
     * User is built from the returned data and replaces the intent-provided one before only the
     * text fields are rebound.
     */
    private fun handleInfoResponse(resp: CommonRsp<*>) {
        if (resp.getCode() != 0) return

        val loginData = resp.getData() as CommonLoginData? ?: return

        var userData = loginData.user
        if (userData == null) return

        user = User(userData)
        bindUserInfo()
    }


    private fun bindUserMedia(mediaList: List<UserProfileMedia>?) {
        // The text fields are bound first, so they update even when the media list is null or
        // empty.
        bindUserInfo()

        // With an empty list, the previous header media and photos stay on screen. Otherwise the
        // first item becomes the header and the whole list feeds the photo strip.
        if (mediaList == null || mediaList.isEmpty()) return
        binding.appbarHead.setUserMedia(mediaList[0])
        mPhotosAdapter.setMediaList(mediaList)
    }


    private fun bindUserInfo() {
        // Does nothing until a user is loaded, so it is safe to call from any response handler.
        var currentUser = user ?: return

        binding.nameText.setText(currentUser.nick_name)

        // This writes the status back onto the same user and repaints onlineView.
        val onlineStatus = currentUser.onlineStatus
        if (onlineStatus != null) {
            applyOnlineStatus(onlineStatus)
        }

        // Both values must be non-zero. For example, a height of 170 with a weight of 0 hides the
        // row.
        if (currentUser.height != 0 && currentUser.weight != 0) {
            binding.hegihtWeightView.setVisibility(View.VISIBLE)
            binding.hegihtWeightView.setText(
                this.getString(
                    R.string.uiva_string_height_weight_plus,
                    currentUser.height,
                    currentUser.weight
                )
            )
        } else {
            binding.hegihtWeightView.setVisibility(View.GONE)
        }

        binding.ucodeView.setText(this.getString(R.string.uiva_string_ucode_str, currentUser.ucode))
        val userStatus = currentUser.onlineStatus
        if (userStatus != null) {
            binding.onlineView.setProfileStatus(userStatus)
        }

        // The country row is hidden first, so a reload for a user without a country clears a row
        // shown by an earlier bind.
        binding.countryLayout.setVisibility(View.GONE)
        val country = currentUser.country
        if (country != null) {
            binding.countryLayout.setVisibility(View.VISIBLE)
            val imageUrl = country.icon
            ImageLoader.loadImage(
                imageUrl,
                binding.countryView,
                dpToPixels(16f),
                dpToPixels(16f)
            )
            binding.countryText.setText(country.name)
        }

        if (TextUtils.isEmpty(currentUser.signature)) {
            binding.signatureView.setVisibility(View.GONE)
        } else {
            binding.signatureView.setVisibility(View.VISIBLE)
            binding.signatureView.setText(currentUser.signature)
        }

        // An empty or null gift list hides the whole section instead of showing an empty strip.
        val gifts = currentUser.gifts
        if (gifts == null || gifts.isEmpty()) {
            binding.giftLayout.setVisibility(View.GONE)
        } else {
            binding.giftLayout.setVisibility(View.VISIBLE)
            setGiftList(gifts)
        }

        // These run last because both read fields of the freshly bound `user`.
        this.refreshFollowState()
        this.updateChatCallState()
    }


    /**
     * Stores the status on `user`, so later calls to bindUserInfo keep showing it rather than an
     * older value.
     */
    private fun applyOnlineStatus(onlineStatus: OnlineStatus) {
        user?.onlineStatus = onlineStatus
        binding.onlineView.setProfileStatus(onlineStatus)
    }


    private fun setGiftList(gifts: List<UserGift>) {
        giftAdapter.setItems(gifts)
    }


    /**
     * Shows loading while the request runs. On a zero code it only clears the manual block flag
     * without repainting; the menu title picks up the change the next time showMoreMenu builds it.
     * Loading is hidden from onEnd.
     */
    private fun unblockUser(userId: Long) {
        showLoading()
        addDisposable(
            UivaApplication.getInstance().uivaApi.unBlock(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        val resp = data as CommonRsp<*>
                        handleUnblockResponse(resp)
                    }

                    private fun handleUnblockResponse(resp: CommonRsp<*>) {
                        if (resp.getCode() != 0) return

                        val targetUser = user
                        if (targetUser != null) {
                            targetUser.blockManualy(false)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }

                    // failures are silently ignored
                    override fun onFailure(msg: String) {
                    }
                })
        )
    }

    /**
     * Titles and their actions are paired by list index. With a loaded user, index 0 is block or
     * unblock, chosen by isBuddyBlocked, and index 1 is report. Without a user, the sheet offers
     * only cancel.
     */
    private fun showMoreMenu() {
        val menuTitles = ArrayList<String>()
        val actions = HashMap<Int, View.OnClickListener>()
        val currentUser = user
        if (currentUser != null) {
            menuTitles.add(
                this.getString(
                    if (currentUser.isBuddyBlocked) R.string.uiva_string_move_out_black_list else R.string.uiva_string_block
                )
            )

            actions.put(
                menuTitles.size - 1,
                View.OnClickListener {
                    handleBlockClick(currentUser)
                })

            menuTitles.add(this.getString(R.string.uiva_string_report))
            actions.put(
                menuTitles.size - 1,
                View.OnClickListener { v -> showReportMenu(currentUser.uid) })
        }

        // Any selected index is resolved through the actions map in onActionSheetClick.
        val menuDlg = ActionSheetDialogAlias(
            null, null, this.getString(R.string.uiva_string_cancel),
            menuTitles.toTypedArray(),
            null,
            this,
            ActionSheetDialogAlias.ActionSheetStyle.ActionSheet
        ) { p, i -> onActionSheetClick(actions, p, i) }
        menuDlg.show()
    }


    /**
     * On a zero code the user is marked blocked and follow is set to 0. The finish call and the
     * BlockSync event are placed in onEnd rather than onData.
     */
    private fun blockUser(userId: Long) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.block(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        val resp = data as CommonRsp<*>
                        handleBlockResponse(resp)
                    }

                    private fun handleBlockResponse(resp: CommonRsp<*>) {
                        if (resp.getCode() != 0) return

                        user?.blockManualy(true)
                        user?.follow = 0
                    }

                    override fun onEnd() {
                        super.onEnd()
                        this@UivaProfileDetailActivity.finish()
                        UivaApplication.getEventBus().post(UivaEventBlockSync())
                    }

                    // failures are silently ignored
                    override fun onFailure(msg: String) {
                    }
                })
        )
    }


    /**
     * Positions 0 to 3 send a report with that position as the reason code and no text; for
     * example, the second entry sends reason 1. Position 4 opens a free-text dialog, and any other
     * position is ignored.
     */
    private fun showReportMenu(userId: Long) {
        val menuDlg = ActionSheetDialogAlias(
            null, null, this.getString(R.string.uiva_string_cancel),
            arrayOf(
                this.getString(R.string.uiva_string_report_saorao),
                this.getString(R.string.uiva_string_report_cheat),
                this.getString(R.string.uiva_string_report_sex),
                this.getString(R.string.uiva_string_report_iligal),
                this.getString(R.string.uiva_string_report_other)
            ),
            null,
            this,
            ActionSheetDialogAlias.ActionSheetStyle.ActionSheet
        ) { dialog, position ->
            if (position >= 0 && position < 4) {
                reportUser(userId, position, "")
            } else if (position == 4) {
                showReportDialog(userId)
            }
        }
        menuDlg.show()
    }


    private fun showReportDialog(userId: Long) {
        val dlg = FcRCDlg(this)
        dlg.setTitleText(this.getString(R.string.uiva_string_report_reason))
        dlg.setInputVisible(true)

        // An empty reason keeps the dialog open. Otherwise the dialog closes and the report goes
        // out with reason 4 and the typed text.
        dlg.setOkButton(this.getString(R.string.uiva_string_submit)) { _ ->
            val reason = dlg.getInput()
            if (TextUtils.isEmpty(reason)) return@setOkButton
            dlg.dismiss()
            reportUser(userId, 4, reason!!)
        }
        dlg.show()
    }

    private fun showBlockConfirm(userId: Long) {
        // the confirm dialog is reused and released in onDestroy
        if (dialog == null) {
            dialog = ConfirmDialogAlias(this)
        }
        dialog!!.setContent(this.getString(R.string.uiva_string_block_confirm))
        dialog!!.setConfirmText(this.getString(R.string.uiva_string_ok))
        // The listener is replaced on each call, so the reused dialog always blocks the id passed
        // most recently.
        dialog!!.setOnConfirmClickListener { view ->
            dialog!!.dismiss()
            blockUser(userId)
        }
        dialog!!.show()
    }


    /**
     * The confirm dialog stays open while the request runs and is dismissed together with the
     * loading indicator in onEnd. A zero code with data copies FollowResp.follow into `user`,
     * repaints the follow state, syncs the app's user info and shows a prompt.
     */
    private fun unfollowUser(user: User, dialog: ConfirmDialogAlias) {
        showLoading()
        addDisposable(
            UivaApplication.getInstance().getUivaApi().unFollow(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        val resp = data as CommonRsp<*>
                        handleUnfollowResponse(resp)
                    }

                    private fun handleUnfollowResponse(resp: CommonRsp<*>) {
                        if (resp.getCode() != 0 || resp.getData() == null) return

                        this@UivaProfileDetailActivity.user?.isFollowed = (resp.getData() as FollowResp).follow
                        this@UivaProfileDetailActivity.refreshFollowState()
                        UivaApplication.getApplicationInstance().syncUserInfoSilently()
                        this@UivaProfileDetailActivity.showTrackPrompt("cne_follow")
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                        dialog.dismiss()
                    }

                    // failures are silently ignored
                    override fun onFailure(msg: String) {
                    }
                })
        )
    }

    /**
     * Builds a new confirmation dialog on every call. The dialog itself is passed on so the
     * request can close it when it ends.
     */
    private fun unfollowUser(user: User) {
        val confirmDlg = ConfirmDialogAlias(this)
        confirmDlg.setContent(this.getString(R.string.uiva_string_confirm_unfollow))
        confirmDlg.setConfirmText(this.getString(R.string.uiva_string_ok))
        confirmDlg.setOnConfirmClickListener { v -> unfollowUser(user, confirmDlg) }
        confirmDlg.show()
    }

    /**
     * Unfollowing always asks for confirmation, while following is sent at once with only a
     * loading indicator.
     */
    private fun toggleFollow(user: User) {
        if (user.isFollowed) {
            unfollowUser(user)
        } else {
            showLoading()
            addDisposable(
                UivaApplication.getInstance().getUivaApi().follow(user.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onData(data: Any) {
                            val resp = data as CommonRsp<*>
                            handleFollowResponse(resp)
                        }

                        private fun handleFollowResponse(resp: CommonRsp<*>) {
                            if (resp.getCode() != 0 || resp.getData() == null) return

                            this@UivaProfileDetailActivity.user?.isFollowed = (resp.getData() as FollowResp).follow
                            this@UivaProfileDetailActivity.refreshFollowState()
                            UivaApplication.getApplicationInstance().syncUserInfoSilently()
                        }

                        override fun onEnd() {
                            super.onEnd()
                            dismissLoading()
                        }

                        // failures are silently ignored
                        override fun onFailure(msg: String) {
                        }
                    })
            )
        }
    }


    /**
     * The follow button is hidden on one's own profile. Counts above 999 are capped, so 1200 shows
     * "999+" while 999 shows "999". The count comes from `user` and is not changed by the follow
     * or unfollow handlers.
     */
    private fun refreshFollowState() {
        val currentUser = user ?: return

        if (currentUser.uid == UivaApplication.getApplicationInstance().uid) {
            binding.likeLayout.setVisibility(View.GONE)
        } else {
            binding.likeLayout.setVisibility(View.VISIBLE)
        }

        if (currentUser.folloedCount > 999) {
            binding.likeText.setText("999+")
        } else {
            binding.likeText.setText("" + currentUser.folloedCount)
        }

        // The selected flag is set on the layout, the text and the icon together, so the three
        // stay in step.
        if (currentUser.isFollowed) {
            binding.likeLayout.setSelected(true)
            binding.likeText.setSelected(true)
            binding.likeIcon.setSelected(true)
        } else {
            binding.likeLayout.setSelected(false)
            binding.likeText.setSelected(false)
            binding.likeIcon.setSelected(false)
        }
    }


    //-------------------------------------------------
    // reportUser
    //-------------------------------------------------
    private fun reportUser(userId: Long, reason: Int, info: String) {
        // The server's message is shown from onData. In onEnd, the block uses the uid of `user`
        // rather than the userId parameter and is skipped when `user` is null; blockUser then
        // finishes this page.
        addDisposable(
            UivaApplication.getInstance().uivaApi.reportUser(
                userId, reason, info
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        showResponseMessage(data as CommonRsp<*>)
                    }
                    // a reported user is blocked afterwards
                    override fun onEnd() {
                        super.onEnd()
                        user?.let {
                            this@UivaProfileDetailActivity.blockUser(it.uid)
                        }
                    }
                })
        )
    }

    /**
     * The toolbar button edits one's own profile and opens the block and report menu for anyone
     * else.
     */
    private fun onFollowOrEditClick() {
        if (userId == UivaApplication.getApplicationInstance().uid) {
            UivaEditProfileActivity.start(this)
        } else {
            this.showMoreMenu()
        }
    }


    /**
     * Reopens this same page by id, and only for a positive id.
     */
    fun onAvatarClick() {
        val currentUserId = userId
        if (currentUserId > 0) {
            UivaPageRouter.openProfileDetail(this, currentUserId)
        }
    }

    fun onChatClick() {
        val currentUser = user ?: return
        // Does nothing until a user is loaded. The loaded user is passed to routeCall together
        // with the two fixed values.
        UivaPageRouter.routeCall(this, currentUser, 2, 1)
    }

    fun onBackClick() {
        finish()
    }

    private fun openPhotoViewer(position: Int, item: Any) {
        // The whole photo list is rebuilt for the viewer, and the tapped position sets the
        // starting item. `user` is non-null whenever photos exist, because both bind paths assign
        // it before any media is bound.
        val adapterData = ArrayList<android.os.Parcelable>(mPhotosAdapter.buildImageBeans())
        UivaWallMediaActivity.start(
            this,
            user!!,
            adapterData,
            position
        )
    }

    private fun onActionSheetClick(
        actions: HashMap<Int, View.OnClickListener>,
        source: Any?,
        position: Int
    ) {
        // Indexes without an entry, such as when no user was loaded, do nothing. Each action
        // receives a null view, so none of them may rely on its argument.
        var action = actions.get(position)
        if (action != null) {
            action.onClick(null)
        }
    }

    private fun onFollowButtonClick() {
        // Clicks are ignored until a user is loaded.
        val currentUser = user ?: return
        this.toggleFollow(currentUser)
    }

    private fun handleBlockClick(user: User) {
        // A blocked user is unblocked immediately, while blocking always goes through the
        // confirmation dialog first.
        if (user.isBuddyBlocked) {
            this.unblockUser(user.uid)
        } else {
            this.showBlockConfirm(user.uid)
        }
    }

    companion object {
        /**
         * Passes only the id, so initData takes the detail-request path. When the context is an
         * Activity, the transition is set to no animation.
         */
        fun openById(context: Context, userId: Long) {
            var intent = Intent(context, UivaProfileDetailActivity::class.java)
            intent.putExtra("profile_user_id", userId)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        /**
         * The user is serialized with GsonUtils under the same key that initData parses. If it
         * carries media, the page shows it without waiting for a detail request.
         */
        fun openWithUser(context: Context, data: User) {
            var intent = Intent(context, UivaProfileDetailActivity::class.java)
            intent.putExtra(
                "profile_user_json",
                GsonUtils.toJson(data)
            )
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
