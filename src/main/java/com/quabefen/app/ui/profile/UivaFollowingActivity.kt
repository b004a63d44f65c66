/*
 * Shows a screen that hosts a LikesFragment inside frame_layout, with a back button that closes
 * the screen. onCreate inflates the layout before calling setupFragment, which needs both the
 * container view and the binding. If the fragment transaction fails, the exception is printed and
 * the back button is still wired.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.coupon.LikesFragment
import app.databinding.MyFollowingBinding
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity

class UivaFollowingActivity : UivaActivity() {
    private lateinit var binding: MyFollowingBinding

    private fun setupFragment() {
        try {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_layout, LikesFragment())
            // commit schedules the transaction to run later, so the fragment appears after
            // onCreate returns rather than immediately.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyFollowingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFragment()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UivaFollowingActivity::class.java))
        }
    }
}
