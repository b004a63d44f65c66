/*
 * Runs the profile-filling step after login: fragments shown in main_container collect nickname,
 * gender, region and avatar into this activity's public fields, and submitProfile sends them to
 * the server. On success the returned user is saved, the app reloads user info and the main screen
 * opens; otherwise the server message is shown as a toast. The fields are written to the instance
 * state bundle and read back on recreation. Back navigation pops steps and goes to the login
 * screen from the first one.
 */
package com.quabefen.app.ui.login

import android.os.Bundle
import android.text.TextUtils
import app.call.AppPreferences
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.User
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.model.HttpImage
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import com.quabefen.app.ui.login.ProfileStepFragment
import util.AppUtils

open class UivaFillProfileActivity : UivaActivity() {

    private var profileFragment: FillGenderFragment? = null
    private var stepFragment: ProfileStepFragment? = null

    var nickname = ""
    var gender = FillGenderFragment.Companion.Gender.NONE
    var region = ""
    var avatar: HttpImage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uiva_layout_activity_fillprofile)
        // A recreated screen keeps its restored steps and takes back the values they filled in.
        if (savedInstanceState == null) {
            showInitialStep()
        } else {
            nickname = savedInstanceState.getString("nickname", "")
            // Gender is stored by ordinal, so reordering the enum would map restored values to
            // different genders.
            gender = FillGenderFragment.Companion.Gender.values()[savedInstanceState.getInt("gender")]
            region = savedInstanceState.getString("region", "")
            // The avatar keys are written only when an avatar is set, so their presence decides
            // whether to rebuild it.
            if (savedInstanceState.containsKey("avatar_id")) {
                avatar = HttpImage(savedInstanceState.getLong("avatar_id"), savedInstanceState.getString("avatar_url", ""))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("nickname", nickname)
        outState.putInt("gender", gender.ordinal)
        outState.putString("region", region)
        avatar?.let {
            outState.putLong("avatar_id", it.id)
            outState.putString("avatar_url", it.url)
        }
    }

    private fun showInitialStep() {
        showProfileFragment()
    }

    private fun showProfileFragment() {
        profileFragment = FillGenderFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Every step goes on the back stack, so even the first step counts as one entry, which
        // onBackPressed relies on.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.replace(R.id.main_container, profileFragment!!)
        fragmentTransaction.commit()
    }

    fun submitProfile() {
        addDisposable(
            UivaApplication.getInstance().uivaApi.fillUserInfo(
                nickname, gender.ordinal, region, if (avatar != null) avatar!!.id else 0L
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(o: Any) {
                        val scRsp = o as CommonRsp<*>

                        // Code 0 is success: the user in the response is saved, the app reloads
                        // it, and this screen finishes before the main screen opens; any other
                        // code shows the server message when it is not empty.
                        fun handleResponse(scRsp: CommonRsp<*>) {
                            if (scRsp.getCode() == 0) {
                                AppPreferences.saveMyUserInfo(User((scRsp.getData() as CommonLoginData).user))
                                UivaApplication.getApplicationInstance().loadUserInfo()
                                dismissLoading()
                                finish()
                                UivaPageRouter.startMainActivity(this@UivaFillProfileActivity)
                            } else {
                                val toast = scRsp.getMsg()
                                if (!TextUtils.isEmpty(toast)) {
                                    AppUtils.showToast(toast)
                                }
                            }
                        }
                        handleResponse(scRsp)
                    }

                    // onStart shows the loading indicator and this hides it; the success path also
                    // hides it before finishing.
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                    }

                    override fun onFailure(msg: String) {
                        AppUtils.showToast(msg)
                    }

                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }
                })
        )
    }

    fun showStepFragment() {
        stepFragment = ProfileStepFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.replace(R.id.main_container, stepFragment!!)
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        // With more than one entry, e.g. the step screen over the gender screen (count 2), back
        // returns to the earlier step; at the first step (count 1) the login screen opens instead
        // of the default back behaviour.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            UivaPageRouter.startActivityOfClass(this, UivaLoginActivity::class.java)
        }
    }
}
