/*
 * Routes app launch by the stored "privacy" flag. Without it, the privacy screen opens and this
 * activity finishes. With it, the activity forwards to MainActivity once its layout has been
 * posted.
 */
package com.welvatia.likebbq.module.main

import android.os.Bundle
import com.welvatia.likebbq.databinding.ActivitySplashBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.module.settting.PrivacyActivity
import com.welvatia.likebbq.utils.startAppActivity

class SplashActivity : AppBaseActivity<ActivitySplashBinding>() {
    override fun initBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sh = getSharedPreferences("my_app", MODE_PRIVATE)
        if (sh.getBoolean("privacy", false)) {
            // Both branches still call super.onCreate, which Android requires of every onCreate.
            super.onCreate(savedInstanceState)
            return
        }else{
            PrivacyActivity.start(this)
            finish()
            // A device requires it; AppBaseActivity skips its setup for a finishing activity.
            super.onCreate(savedInstanceState)
        }
    }

    override fun initLogic(savedInstanceState: Bundle?) {
        // Posting to the root view holds the launch until the view is attached and the message
        // queue reaches it.
        binding.root.post {
            startAppActivity(this,MainActivity::class)
            finish()
        }
    }

    override fun mTag(): String {
        return "splash"
    }

}
