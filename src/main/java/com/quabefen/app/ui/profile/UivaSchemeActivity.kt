/*
 * Receives a link, posts a web-closed event on the app event bus when the link carries data, and
 * then finishes at once, so it shows only an empty layout.
 */
package com.quabefen.app.ui.profile

import android.os.Bundle
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.event.UivaEventWebClosed
import app.databinding.EmptyActivityBinding

class UivaSchemeActivity : UivaActivity() {
    private lateinit var binding: EmptyActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        if (data != null) {
            val payMode = data.getQueryParameter("paymode")
            val orderid = data.getQueryParameter("orderid")
            val status = data.getQueryParameter("status")
            StringBuilder().append("UivaMainActivity initData payMode :").append(payMode)
                .append(" orderid :").append(orderid).append("  status :").append(status)
            UivaApplication.getEventBus().post(UivaEventWebClosed())
        }
        // Runs whether or not the intent had data, so this screen does not stay open.
        finish()
    }
}
