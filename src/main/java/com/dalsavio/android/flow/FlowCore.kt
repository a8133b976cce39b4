package com.dalsavio.android.flow

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dalsavio.android.flow.dagger.DaggerFlowComponent
import com.dalsavio.android.flow.dagger.FlowComponent
import com.dalsavio.android.flow.dagger.module.ContextModule
import com.dalsavio.android.flow.dagger.module.DalsavioModule
import com.dalsavio.android.flow.dagger.module.ThemeModule
import com.dalsavio.android.flow.ui.identification.AuthParams
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Holds the flow's object graph while the launching activity lives. launch builds the component,
 * injects this core and ties it to the activity's lifecycle; fragments and API classes then reach
 * the graph through the companion.
 */
class FlowCore private constructor(private val lifecycle: Lifecycle) : LifecycleObserver {

    /**
     * Written by FlowCoreMembersInjector, so the field must stay visible to Java.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Runs on the activity's ON_DESTROY (see FlowCore_LifecycleAdapter). Stops observing the
     * activity and lets go of the graph, which holds the activity as its Context.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() {
        lifecycle.removeObserver(this)
        if (core === this) {
            core = null
            component = null
        }
    }

    companion object {
        private var core: FlowCore? = null

        /**
         * Null until launch has run, and again once the launching activity is destroyed.
         */
        var component: FlowComponent? = null
            private set

        fun launch(activity: AppCompatActivity, authParams: AuthParams, theme: Resources.Theme) {
            val flowComponent = DaggerFlowComponent.builder()
                .contextModule(ContextModule(activity))
                .sdkModule(DalsavioModule(activity, authParams))
                .themeModule(ThemeModule(theme))
                .build()
            val flowCore = FlowCore(activity.lifecycle)
            flowComponent.inject(flowCore)
            core = flowCore
            component = flowComponent
            activity.lifecycle.addObserver(flowCore)
        }

        /**
         * Throws if launch has not run for the current activity.
         */
        fun inject(fragment: Fragment) {
            checkNotNull(core) { "FlowCore.launch was not called" }.androidInjector.inject(fragment)
        }
    }
}
