/*
 * Makes a fragment build its view once and then reuse it. The first onCreateView inflates through
 * the base class, looks up the NavController and calls onNavigationReady. Later calls return the
 * saved binding's root without inflating again.
 */
package com.dorlevan.baseapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorlevan.base.base.BaseFragment

abstract class BaseFragmentNavigation : BaseFragment() {
    /**
     * Cleared on the first onCreateView and never reset here, so inflation and onNavigationReady
     * run once per fragment instance.
     */
    var isFirstCreateView = true

    /**
     * Null until the first onCreateView looks it up.
     */
    var navController: NavController? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // After the first creation the existing root view is reused
        if (!isFirstCreateView) {
            return getBinding<androidx.databinding.ViewDataBinding>().root
        }
        isFirstCreateView = false

        val v = super.onCreateView(inflater, parent, savedInstanceState)

        // Looked up before onNavigationReady, so subclasses can navigate from that hook.
        navController = NavHostFragment.findNavController(this)
        onNavigationReady()

        return v
    }

    /**
     * Hook for subclasses; it runs once, after navController is set.
     */
    open fun onNavigationReady() {

    }
}
