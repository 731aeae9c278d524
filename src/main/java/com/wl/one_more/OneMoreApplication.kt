/*
 * Forwards the application's attachBaseContext, onCreate and onTerminate callbacks to every
 * registered module lifecycle object, in list order, each after the framework's own handling has
 * run.
 */
package com.wl.one_more

import android.app.Application
import android.content.Context
import com.wl.earbuds_one.app.EarbudsAppLifecycles
import me.hgj.jetpackmvvm.base.IModuleAppLifecycles

/**
 * describe:父模块引入的module都需要实现生命周期类，然后在此统一回调生命周期方法
 */
class OneMoreApplication : Application() {

    private val _modules: MutableList<IModuleAppLifecycles> = ArrayList()

    /**
     * Runs at construction, so the list is filled before attachBaseContext is first called.
     */
    init {
        _modules.add(EarbudsAppLifecycles())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        _modules.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        _modules.forEach { it.onCreate(this) }
    }

    override fun onTerminate() {
        super.onTerminate()
        _modules.forEach { it.onTerminal(this) }
    }
}
