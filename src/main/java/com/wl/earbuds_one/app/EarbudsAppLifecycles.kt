package com.wl.earbuds_one.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tencent.mmkv.MMKV
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.viewmodel.DeviceManagerViewModel
import me.hgj.jetpackmvvm.base.IModuleAppLifecycles
import me.hgj.jetpackmvvm.base.initAppContext
import java.util.Locale

/**
 * The app-wide view models, created in EarbudsAppLifecycles.onCreate.
 */
lateinit var appViewModel: AppViewModel
    private set
lateinit var deviceManagerViewModel: DeviceManagerViewModel
    private set

/**
 * Start-up of the earbuds module: settings store, database, shared view models, Bluetooth and the
 * saved language, in the order the first screen needs them.
 */
class EarbudsAppLifecycles : IModuleAppLifecycles {

    /**
     * Holds the app-wide view models; cleared when the application terminates.
     */
    private val viewModelStore = ViewModelStore()

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        initAppContext(application)
        MMKV.initialize(application)
        applyAppLanguage(application)
        OnemDatabaseUtil.initDataBase(application)
        val provider = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
        appViewModel = provider[AppViewModel::class.java]
        deviceManagerViewModel = provider[DeviceManagerViewModel::class.java]
        ConnectManager.getInstance(application).initialize()
    }

    override fun onTerminal(application: Application) {
        viewModelStore.clear()
        OnemDatabaseUtil.close()
    }
}

/**
 * Puts the saved language (the system one on first run) into context's resources and the default
 * locale, so strings read afterwards come in that language.
 */
fun applyAppLanguage(context: Context) {
    val locale = LanguageUtils.getLocalByLanguageType(context)
    Locale.setDefault(locale)
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    @Suppress("DEPRECATION")
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}
