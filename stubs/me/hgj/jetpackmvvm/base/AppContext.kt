// Stand-in for JetpackMvvm's global application context (me.hgj.jetpackmvvm.base.appContext).
package me.hgj.jetpackmvvm.base

import android.app.Application
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

/**
 * The app's Application. Set by [initAppContext], which the app's IModuleAppLifecycles calls from
 * onCreate(application), before any activity or fragment is built.
 */
lateinit var appContext: Application
    private set

/**
 * Sets [appContext] and starts KtxActivityManger's activity stack on this application.
 */
fun initAppContext(application: Application) {
    appContext = application
    KtxActivityManger.register(application)
}
