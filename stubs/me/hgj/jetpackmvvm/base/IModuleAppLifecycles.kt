// Stand-in for JetpackMvvm's IModuleAppLifecycles: the application lifecycle a module receives.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context

interface IModuleAppLifecycles {
    fun attachBaseContext(base: Context)
    fun onCreate(application: Application)
    fun onTerminal(application: Application)
}
