/*
 * Lets the user change one text field of their profile, the nickname or the signature, chosen by
 * an int passed in the launch intent. onCreate inflates the layout, then loadCurrentValue reads
 * the mode and the stored value from the current user. After that, setupViews shapes the input box
 * and fills it. That order matters because setupViews reads both fields. Saving sends the text to
 * the matching API call on an io thread; on a zero response code with a user in the body, it
 * replaces the app's current user and closes.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.databinding.ActivityEditIntroBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CommonUserResp
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

class UivaEditUserIntroActivity : UivaActivity() {
    /**
     * Mode taken from the intent extra. Any value other than 10003 or 10005 leaves the input empty
     * and makes saving send nothing.
     */
    private var editType = 0
    private lateinit var binding: ActivityEditIntroBinding
    /**
     * Value shown at start, never null after loadCurrentValue; a null or empty stored value
     * becomes an empty string.
     */
    private var currentValue: String? = ""

    // 10003 edits the nickname, 10005 the signature
    private fun loadCurrentValue() {
        editType = intent.getIntExtra("edituserintroactivity_parmars_key", 0)
        val user = UivaApplication.getApplicationInstance().currentUser
        currentValue = when (editType) {
            10005 -> if (!TextUtils.isEmpty(user.signature)) user.signature else ""
            10003 -> if (!TextUtils.isEmpty(user.nick_name)) user.nick_name else ""
            else -> ""
        }
    }


    private fun setupViews() {
        binding.toolbarBack.setOnClickListener { finish() }
        // Whitespace-only input is ignored. Input equal to the starting value closes with no
        // request, for example "Ann" left as "Ann". Anything else is sent untrimmed.
        binding.toolbarSave.setOnClickListener {
            val edit = binding.inputView.text.toString()
            if (TextUtils.isEmpty(edit.trim())) {
                return@setOnClickListener
            }
            if (edit == currentValue) {
                finish()
                return@setOnClickListener
            }
            submitEdit(edit)
        }

        val layoutParams = binding.inputView.layoutParams
        // Signature mode gets a 130dp, three-line box with its own hint; nickname mode keeps the
        // layout's defaults.
        if (editType == 10005) {
            layoutParams.height = dpToPixels(130f)
            binding.inputView.layoutParams = layoutParams
            binding.inputView.maxLines = 3
            binding.inputView.maxEms = 100
            binding.inputView.hint = getString(R.string.uiva_string_signture_hint)
        }

        if (!TextUtils.isEmpty(currentValue)) {
            binding.inputView.setText(currentValue)
        }
    }


    private fun submitEdit(edit: String) {
        val observable: Observable<out CommonRsp<*>>
        val uivaApi = UivaApplication.getInstance().uivaApi

        observable = when (editType) {
            10003 -> uivaApi.editUserName(edit)
            10005 -> uivaApi.editUserSignature(edit)
            else -> return
        }

        addDisposable(
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }

                    override fun onData(resp: CommonRsp<*>) {
                        dismissLoading()
                        // A nonzero code or a missing user leaves the screen open, with the
                        // loading indicator already dismissed.
                        if (resp.code == 0) {
                            val userResp = resp.data as CommonUserResp?
                            val user = userResp?.user
                            if (user != null) {
                                UivaApplication.getApplicationInstance().setUser(user)
                                finish()
                            }
                        }
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadCurrentValue()
        setupViews()
    }

    companion object {
        fun start(context: Context, editType: Int) {
            val intent = Intent(context, UivaEditUserIntroActivity::class.java)
            intent.putExtra("edituserintroactivity_parmars_key", editType)
            // Android requires a new-task flag to start an activity from a context that is not an
            // Activity; Activity callers instead get the open animation turned off.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
