package com.dorlevan.base

import android.content.Context
import app.cache.ErrorLogger
import app.cache.startup.StartupInitializer
import h.b.k.m_2
import h.w.b

abstract class BaseApp : b() {

    companion object {
        private lateinit var context: Context
        val AppContext: Context
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads AppContext, which throws while the lateinit field is
        // unset.
        context = this

        m_2.u(true)
        h.v.b.a.t0.a.v(ErrorLogger(p.a.a::w))
        // the instance is not kept; creating it does the setup
        StartupInitializer()
    }

}
