/*
 * Activity bound to ActivityWelcomeBinding that finishes itself unless it is its task's root;
 * initView does nothing.
 */
package com.wl.one_more.ui

import android.os.Bundle
import com.wl.earbuds_one.base.BaseActivity
import com.wl.one_more.databinding.ActivityWelcomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // finish only schedules closing, so super.onCreate below still runs in both cases.
        if (!isTaskRoot) {
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
