package com.wl.earbuds_one.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.applyAppLanguage
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by DB and creates the view model named by VM, then calls initView and
 * createObserver. Subclasses name no layout.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Set when the screen is recreated (after a language switch), so onDestroy can tell a
     * recreation from a real close.
     */
    var recreateFlag = false

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /**
     * Transparent status bar with dark icons; screens with a dark top override it.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true)
            .statusBarDarkFont(true).init()
    }

    /**
     * Called once the new language is in the resources; by default the screen is rebuilt with it.
     */
    open fun afterLanguageSwitch() {
        recreateFlag = true
        recreate()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        applyAppLanguage(this)
        super.onCreate(savedInstanceState)
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        mDatabind = (types[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        mViewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        initImmersionBar()
        initView(savedInstanceState)
        createObserver()
        appViewModel.languageUpdate.observe(this) {
            applyAppLanguage(appContext)
            applyAppLanguage(this)
            afterLanguageSwitch()
        }
    }
}
