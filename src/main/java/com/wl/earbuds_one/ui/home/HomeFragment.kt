/*
 * Empty home fragment built on the base fragment with a plain view model; newInstance is its
 * factory, and both setup hooks add nothing to the defaults.
 */
package com.wl.earbuds_one.ui.home

import android.os.Bundle
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.databinding.FragmentHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }


    override fun createObserver() {
        super.createObserver()
    }

}
