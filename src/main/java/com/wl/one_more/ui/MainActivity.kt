/*
 * Activity bound to ActivityMainBinding with a plain BaseViewModel; initView does no setup.
 */
package com.wl.one_more.ui

import android.os.Bundle
import com.wl.earbuds_one.base.BaseActivity
import com.wl.one_more.databinding.ActivityMainBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {


    }
}
