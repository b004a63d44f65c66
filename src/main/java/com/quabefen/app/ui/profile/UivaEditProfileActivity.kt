/*
 * Lets the signed-in user view and edit their profile. onCreate builds the views, wires the click
 * handlers, shows the cached user from UivaApplication and fetches the media list, whose first
 * image becomes the head picture. Birthday, gender and region edits go through updateUserField,
 * which picks the API call for the EditType and stores the returned user in the application on
 * code 0. A new avatar is picked from the camera or gallery, uploaded at once, and kept in
 * headImage. It is only saved as profile media on back press, which then closes the screen.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.view.BasePickerView
import com.google.gson.Gson
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.ImageSelector
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CommonUserResp
import com.quabefen.app.data.UserMediaJsonType
import com.quabefen.app.data.UserMediasResp
import com.quabefen.app.data.UserProfileMedia
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.http.model.HttpImage
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import upload.UploadObserver
import upload.UploadResult
import app.call.SlidePanel
import app.thread.ThreadUtils
import app.call.UploadApi
import app.databinding.EditProfileActivityBinding
import app.databinding.GenderSelectionPanelBinding
import app.databinding.ProfileEditBinding
import dialog.ActionSheetDialog
import image.ImageLoader
import util.AppUtils

class UivaEditProfileActivity : UivaActivity() {

    /**
     * Built again on each gender-panel show. The click lambdas read this field only when tapped,
     * by which time the assignment has completed.
     */
    private lateinit var showPanel: SlidePanel
    private lateinit var binding: EditProfileActivityBinding
    private lateinit var infoBinding: ProfileEditBinding
    /**
     * A new dialog is built on every tap of the head image.
     */
    private lateinit var actionSheet: ActionSheetDialog

    private var cameraUri: Uri? = null
    /**
     * Set only by a successful upload. Non-null means a new avatar is waiting to be submitted on
     * back press, and it keeps showUserInfo from loading the old avatar over it.
     */
    private var headImage: HttpImage? = null

    companion object {

        /**
         * Besides choosing the API call, the type fixes the runtime type updateUserField casts
         * value to: String for birthday, Int for height, weight and gender, Long for region.
         */
        enum class EditType {
            BIRTHDAY_EDIT,
            HEIGHT_EDIT,
            WEIGHT_EDIT,
            GENDER_EDIT,
            REGION_EDIT
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, UivaEditProfileActivity::class.java))
        }
    }

    /**
     * The picker offers dates from 60 years ago to 18 years ago, on today's month and day, and
     * opens at the latest allowed date. In year Y the selectable years run from Y-60 to Y-18.
     */
    private fun showBirthdayPicker(context: Context) {

        // The initial selection equals endDate, so the wheel starts at the youngest age allowed.
        val date = Calendar.getInstance().apply {
            set(get(Calendar.YEAR) - 18, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }

        val startDate = Calendar.getInstance().apply {
            set(get(Calendar.YEAR) - 60, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }

        val endDate = Calendar.getInstance().apply {
            set(get(Calendar.YEAR) - 18, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }

        val pickerView: BasePickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(context,
                { date, v ->
                    date?.also {
                        // Any date the picker allows is accepted. It is sent as yyyy-MM-dd,
                        // e.g. "1990-03-07".
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.time)?.also {
                            if (!TextUtils.isEmpty(it)) {
                                updateUserField(EditType.BIRTHDAY_EDIT, it)
                            }

                        }
                    }
                })
                .setTitleText(this.getString(R.string.uiva_string_select_date))
                .setDate(date)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setSubmitText(this.getString(R.string.uiva_string_save))
                .setSubmitColor(this.getColorCompat(R.color.uiva_color_5A5ADA))
                .setCancelText(this.getString(R.string.uiva_string_cancel))
                .setCancelColor(this.getColorCompat(R.color.b1))
                .setTitleBgColor(this.getColorCompat(R.color.white))
                .setLabel("", "", "", null, null, null)
                .setGravity(Gravity.CENTER)
                .isCenterLabel(true)
                .build()
        // The top bar is restyled after build() because the builder exposes no setting for this
        // background; rv_topbar is looked up in the built picker's view.
        pickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.uiva_dra_panel_bg_white)
        pickerView.show()
    }


    /**
     * The highlight backgrounds change only when a row is tapped, so nothing is highlighted on
     * open even though a value is preselected.
     */
    private fun showGenderPicker() {

        var selectIdx = UivaApplication.getApplicationInstance().currentUser.gender
        // An unset gender (0) is preselected as 1, the value the male row assigns, so confirming
        // without a tap still sends a non-zero gender.
        if (selectIdx == 0) {
            selectIdx = 1
        }

        val _panelBinding = GenderSelectionPanelBinding.inflate(layoutInflater)

        showPanel = SlidePanel(this).apply {
            withCustomView(_panelBinding.root) { view, convertedView ->
                _panelBinding.cancelButton.setOnClickListener {
                    showPanel.dismiss()
                }
                _panelBinding.maleGroup.setOnClickListener {
                    selectIdx = 1
                    _panelBinding.maleGroup.setBackgroundResource(R.color.uiva_color_F6F6FA)
                    _panelBinding.femaleGroup.setBackgroundResource(R.color.transparent)
                }

                _panelBinding.femaleGroup.setOnClickListener {
                    selectIdx = 2
                    _panelBinding.femaleGroup.setBackgroundResource(R.color.uiva_color_F6F6FA)
                    _panelBinding.maleGroup.setBackgroundResource(R.color.transparent)
                }

                // The panel is not cancelable, so only the cancel and confirm buttons close it,
                // and only confirm sends the choice.
                _panelBinding.confirmButton.setOnClickListener {
                    updateUserField(EditType.GENDER_EDIT, selectIdx)
                    showPanel.dismiss()
                }
            }
        }

        showPanel.setCancelable(false).show()
    }

    private fun showHeadImage() {
        headImage?.also {
            ImageLoader.load(it.url, binding.head, dpToPixels(163f), dpToPixels(163f))
        }

    }

    /**
     * Shows the media's image URL when it is an image. Otherwise it falls back to the user's
     * avatar_url, so a video entry never leaves the head view blank.
     */
    private fun showProfileMedia(media: UserProfileMedia) {

        if (media.isImage()) {
            ImageLoader.load(media.image?.img_url, binding.head, dpToPixels(163f), dpToPixels(163f))
        } else {
            ImageLoader.load(UivaApplication.getApplicationInstance().currentUser.avatar_url, binding.head, dpToPixels(163f), dpToPixels(163f))
        }

    }

    private fun showUserInfo() {

        // Later lines read currentUser directly again rather than the local copy.
        val user = UivaApplication.getApplicationInstance().currentUser ?: return

        infoBinding.nicknameText.text = user.nick_name
        // A null or non-positive age shows as an empty string rather than "0".
        infoBinding.ageText.text = if ((user.extend?.profile?.age ?: 0) > 0) {
            user.extend?.profile?.age.toString()
        } else {
            ""
        }

        user.country?.also {
            ImageLoader.load(it.icon, infoBinding.countryView, dpToPixels(20f), dpToPixels(20f))
            infoBinding.countryText.text = it.name
        }

        // An unset gender shows the plain title and an arrow. A set gender hides the arrow,
        // matching the click handler below that opens the gender screen only when gender is 0.
        if (user.gender == 0) {
            infoBinding.genderTitle.text = getString(R.string.uiva_string_gender)
            infoBinding.genderArrow.visibility = View.VISIBLE
        } else {
            infoBinding.genderTitle.text = getString(R.string.uiva_string_gender_tips)
            infoBinding.genderArrow.visibility = View.GONE
        }
        infoBinding.genderText.text = user.genderStr

        infoBinding.ucodeText.text = user.ucode

        if (TextUtils.isEmpty(UivaApplication.getApplicationInstance().currentUser.signature)) {
            infoBinding.signatureText.visibility = View.GONE
        } else {
            infoBinding.signatureText.visibility = View.VISIBLE
            infoBinding.signatureText.text = UivaApplication.getApplicationInstance().currentUser.signature
        }

        // Skipped once a new avatar was uploaded, so a later refresh from the event bus keeps the
        // picture the user just chose.
        if (headImage == null) {
            ImageLoader.load(user.avatar_url, binding.head, dpToPixels(163f), dpToPixels(163f))
        }
    }


    private fun uploadHeadPicture(path: String) {
        "uploadUserHeadPicture:$path"
        showLoading()

        // The uploaded file's info is only kept in headImage; nothing is saved to the profile
        // until onBackPressed calls submitUserMedia.
        val disposable = UploadApi.uploadImage(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UploadObserver() {
                    override fun onProgress(event: UploadResult) {
                        super.onProgress(event)
                        "onProgress:" + event.progress
                    }

                    override fun onUploadSuccess(event: UploadResult) {

                        headImage = event.fileInfo
                        showHeadImage()
                    }

                    // The loader shown before subscribing is cleared here, not in onUploadSuccess.
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }

                })

        // Registering the subscription with the activity lets it be disposed with the screen.
        addDisposable(disposable)
    }

    private fun initData() {
        showUserInfo()
        loadUserMedias()
    }

    private fun bindClickListeners() {
        binding.back.setOnClickListener {
            exitActivity()
        }

        binding.head.setOnClickListener {
            showPhotoActionSheet()
        }

        infoBinding.nicknameLayout.setOnClickListener {
            // Request codes 10003 and 10005 have no branch in onActivityResult, so their results
            // go straight to super.
            UivaEditUserIntroActivity.start(this, 10003)
        }

        infoBinding.signatureLayout.setOnClickListener {
            UivaEditUserIntroActivity.start(this, 10005)
        }

        infoBinding.ucodeCopy.setOnClickListener {
            ThreadUtils.copyText(this, UivaApplication.getApplicationInstance().currentUser.ucode)
            Toast.makeText(this, this.getString(R.string.uiva_string_copy_success), Toast.LENGTH_LONG).show()
        }

        infoBinding.countryLayout.setOnClickListener {
            UivaRegionListActivity.start(this@UivaEditProfileActivity)
        }

        // Gender can be chosen here only while it is unset; afterwards the row does nothing.
        infoBinding.genderLayout.setOnClickListener {
            if (UivaApplication.getApplicationInstance().currentUser.gender == 0) {
                // The answer comes back as request code 1010 and is sent through updateUserField.
                GenderSectionActivity.start(this, 1010)
            }
        }

        // 点击生日的时候
        infoBinding.ageLayout.setOnClickListener {
            showBirthdayPicker(this)
        }

        infoBinding.voiceLayout.setOnClickListener {
            UivaEditVoiceActivity.start(this@UivaEditProfileActivity)
        }

    }

    /**
     * Wraps the single media entry in a list, so the request body is a one-element JSON array.
     */
    private fun submitUserMedia(media: UserMediaJsonType) {
        val userMedias = ArrayList<UserMediaJsonType>()
        userMedias.add(media)

        val gson = Gson()
        val json: String = gson.toJson(userMedias)
        "uploadUserHeadPicture:" + json

        val disposable: Disposable = UivaApplication.getInstance().uivaApi.editPics(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                    override fun handleResponse(commonRsp: CommonRsp<*>) {
                        // A successful save refreshes the cached user in the background through
                        // the application, not from this response.
                        if (!hasError(commonRsp)) {
                            UivaApplication.getApplicationInstance().syncUserInfoSilently()
                        }
                    }

                    // Closing with RESULT_OK happens here, after handleResponse, so the screen
                    // stays open while the save is in flight.
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * @param type   出生年月、身高、体重、性别或location
     * @param value  生日字符串， 其它是数字
     */
    private fun updateUserField(type: EditType, value: Any?) {

        val uivaApi = UivaApplication.getInstance().uivaApi

        val service = when (type) {
            EditType.BIRTHDAY_EDIT -> {
                uivaApi.editUserBirthday(value as String)
            }
            EditType.HEIGHT_EDIT -> {
                uivaApi.editUserHeight(value as Int)
            }
            EditType.WEIGHT_EDIT -> {
                uivaApi.editUserWeight(value as Int)
            }
            EditType.GENDER_EDIT -> {
                uivaApi.editUserGender(value as Int)
            }
            EditType.REGION_EDIT -> {
                uivaApi.editUserLocation(value as Long)
            }
        } ?: return

        val disposable: Disposable = service.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<CommonUserResp>>() {
                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }

                    override fun handleResponse(resp: CommonRsp<CommonUserResp>) {
                        // Only code 0 replaces the application's user with the one in the
                        // response. Other codes leave it unchanged, and the loader is cleared in
                        // onEnd.
                        if (resp.code == 0) {
                            dismissLoading()

                            resp.data?.let { _user ->
                                _user.user?.also {
                                    UivaApplication.getApplicationInstance().setUser(it)
                                }
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Only the first entry of pic_video_list is shown. A null or empty list leaves the avatar
     * drawn by showUserInfo in place.
     */
    private fun loadUserMedias() {

        val disposable: Disposable = UivaApplication.getInstance().uivaApi.userMedias()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<UserMediasResp>>() {
                    override fun handleResponse(rsp: CommonRsp<UserMediasResp>?) {
                        if (rsp != null && rsp.code == 0) {
                            rsp.data?.also {
                                it.pic_video_list?.also {
                                    if (it.isNotEmpty()) {
                                        val list = it
                                        showProfileMedia(list[0])
                                    }

                                }
                            }
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Index 0 opens the camera with request code 3012 and index 1 the single-image gallery with
     * 3013. Both answers are read in onActivityResult.
     */
    private fun showPhotoActionSheet() {
        actionSheet = ActionSheetDialog(null, null, getString(R.string.uiva_string_cancel),
                arrayOf(getString(R.string.uiva_string_take_photo), getString(R.string.uiva_string_select_from_library)), null,
                this, ActionSheetDialog.ActionSheetStyle.ActionSheet) { v, index ->
            when (index) {
                0 -> {
                    //拍照
                    ImageSelector.launchFromActivity(this, 3012, cameraUri)
                }

                1 -> {
                    // 从相册选择

                    ImageSelector.startSingleFromActivity(this, 3013)
                }
            }

        }
        actionSheet.show()
    }

    /**
     * Results other than RESULT_OK are ignored here and only passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {


        " FillUserInfoFragment onActivityResult   - - - -  $requestCode"

        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                3012 -> {
                    // The camera returns one path under SELECTED_FILE_PATH_PARAM. A null or empty
                    // path shows a failure toast and returns early.
                    val selectedImagePath = intent!!.getStringExtra("SELECTED_FILE_PATH_PARAM")
                    if (TextUtils.isEmpty(selectedImagePath)) {
                        AppUtils.showToast(getString(R.string.uiva_string_operate_failure))
                        return
                    }

                    if (!TextUtils.isEmpty(selectedImagePath)) {
                        uploadHeadPicture(selectedImagePath!!)
                    }
                }

                3013 -> {

                    intent?.also {
                        // The gallery returns a list of paths; only the first one is uploaded.
                        val selectedImages = it.getStringArrayListExtra("select_result")
                        if (selectedImages != null && !selectedImages.isEmpty()) {
                            val selectedPath = selectedImages[0]

                            uploadHeadPicture(selectedPath)
                        }

                    }
                }

                1010 -> {
                    // The gender screen answers 0 when cancelled.
                    val gender = intent?.getIntExtra("gender", 0) ?: 0
                    if (gender > 0) {
                        updateUserField(EditType.GENDER_EDIT, gender)
                    }
                }

                1009 -> {
                    intent?.also {
                        // A missing extra reads as 0 and is ignored. The id is read as a Long to
                        // match the cast REGION_EDIT expects in updateUserField.
                        val regionId = it.getLongExtra("regionlistactivity_country_region_id", 0)
                        if (regionId > 0) {
                            updateUserField(EditType.REGION_EDIT, regionId)
                        }
                    }
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * With no new avatar, the screen closes at once. Otherwise submitUserMedia saves it and closes
     * the screen from its onEnd. super is not called, so back never closes the screen before that
     * request ends.
     */
    override fun onBackPressed() {
        if (headImage == null) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            submitUserMedia(UserMediaJsonType(headImage!!.id, 1))
        }
    }

    /**
     * infoBinding is bound to the same root as binding, so its views are part of this layout.
     * Listeners are wired before initData, and initData needs both bindings set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditProfileActivityBinding.inflate(layoutInflater)
        infoBinding = ProfileEditBinding.bind(binding.root)
        setContentView(binding.root)

        bindClickListeners()
        initData()
    }

    /**
     * Only the text fields and the old avatar are reloaded. Because of the headImage check, an
     * avatar uploaded but not yet saved stays on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged?) {
        if (null == event) return
        showUserInfo()
    }


}
