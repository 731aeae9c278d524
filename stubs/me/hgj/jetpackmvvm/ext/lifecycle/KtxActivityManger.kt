// Stand-in for JetpackMvvm's KtxActivityManger: the stack of live activities.
package me.hgj.jetpackmvvm.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Fed by ActivityLifecycleCallbacks once [register]ed (me.hgj.jetpackmvvm.base.initAppContext
 * does that).
 */
object KtxActivityManger : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun register(application: Application) {
        activities.clear()
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * True when at most one activity is alive, i.e. the caller (still in the stack during its own
     * onDestroy before super) is the last one.
     */
    fun isLast(): Boolean = activities.size <= 1

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
