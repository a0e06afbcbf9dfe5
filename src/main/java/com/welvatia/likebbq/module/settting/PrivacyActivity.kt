package com.welvatia.likebbq.module.settting

import android.content.Context
import android.os.Bundle
import com.welvatia.likebbq.databinding.ActivityPrivacyBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.module.main.MainActivity
import com.welvatia.likebbq.utils.startAppActivity

/**
 * Privacy notice shown by SplashActivity until the user agrees.
 */
class PrivacyActivity : AppBaseActivity<ActivityPrivacyBinding>() {
    companion object {
        fun start(context: Context) {
            startAppActivity(context, PrivacyActivity::class)
        }
    }

    override fun initBinding(): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(layoutInflater)
    }

    override fun initLogic(savedInstanceState: Bundle?) {
        binding.agree.setOnClickListener {
            // The same file and key that SplashActivity reads.
            getSharedPreferences("my_app", MODE_PRIVATE).edit().putBoolean("privacy", true).apply()
            startAppActivity(this, MainActivity::class)
            finish()
        }
        // The splash has already closed, so declining leaves the app.
        binding.disagree.setOnClickListener { finish() }
    }

    override fun mTag(): String {
        return "privacy"
    }
}
