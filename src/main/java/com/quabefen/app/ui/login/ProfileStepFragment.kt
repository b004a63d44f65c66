/*
 * Fills the nickname field and avatar from values kept on the hosting activity, writes changes
 * back there and leaves submission to the activity's submitProfile. Picking an avatar goes out
 * through ImageSelector and returns in onActivityResult, which uploads the file and stores the
 * result on the activity.
 */
package com.quabefen.app.ui.login

import android.app.Activity
import android.content.Intent
import app.call.BindingFragment
import app.call.UploadApi
import app.databinding.FillUserinfoBinding
import com.quabefen.app.base.ImageSelector
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import upload.UploadObserver
import upload.UploadResult

/**
 * The step after gender and birthday: nickname and avatar. Next (or skip) submits everything the
 * steps collected on UivaFillProfileActivity.
 */
class ProfileStepFragment : BindingFragment<FillUserinfoBinding>() {

    override fun initViews() {
        val activity = getProfileActivity()
        binding.inputView.setText(activity.nickname)
        // Shows an avatar already uploaded on an earlier visit to this step.
        activity.avatar?.let { showAvatar(it.url) }
        binding.headLayout.setOnClickListener { pickAvatar() }
        binding.headCameraButton.setOnClickListener { pickAvatar() }
        binding.backButton.setOnClickListener { activity.onBackPressed() }
        binding.nextLayout.setOnClickListener {
            // Only Next reads the field; Skip submits whatever nickname the activity already
            // holds.
            activity.nickname = binding.inputView.text.toString().trim()
            activity.submitProfile()
        }
        binding.skipButton.setOnClickListener { activity.submitProfile() }
    }

    private fun getProfileActivity(): UivaFillProfileActivity {
        // The cast throws ClassCastException if another activity hosts the fragment.
        return requireActivity() as UivaFillProfileActivity
    }

    private fun pickAvatar() {
        ImageSelector.startSingleFromFragment(this, REQUEST_PICK_AVATAR, false)
    }

    private fun showAvatar(url: String) {
        ImageLoader.load(url, binding.headImage, dpToPx(100f), dpToPx(100f))
    }

    /**
     * The first picked image is uploaded; the stored file becomes the profile's avatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != Activity.RESULT_OK) return
        // Ends without an upload when the result carries no selected path.
        val path = data?.getStringArrayListExtra("select_result")?.firstOrNull() ?: return
        showLoading()
        // Results come back on the main thread because the callbacks touch views and the activity.
        addDisposable(UploadApi.uploadImage(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UploadObserver() {
                override fun onUploadSuccess(event: UploadResult) {
                    // Without file info the avatar is left unchanged, and the preview keeps the
                    // old image.
                    val image = event.fileInfo ?: return
                    getProfileActivity().avatar = image
                    // The preview loads the local file just picked rather than a server URL.
                    showAvatar(path)
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoading()
                }
            }))
    }

    companion object {
        private const val REQUEST_PICK_AVATAR = 3013
    }
}
