/*
 * Fragment base class that takes its layout id from the subclass's @SetLayout annotation, inflates
 * it through data binding, and calls onFirstVisible once, the first time the fragment is both
 * resumed and marked visible to the user. The annotation is checked at construction, so a subclass
 * without it, or with a zero layout id, fails as soon as it is created. setUserVisibleHint and
 * onResume share the loaded flag, so whichever of them first sees both conditions makes the single
 * call.
 */
package com.dorlevan.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.cache.annotation.SetLayout

abstract class BaseFragment : Fragment() {

    private lateinit var binding: ViewDataBinding
    private var loaded:Boolean = false
    private var screenName: String? = null
    private var layoutAnnotation: SetLayout?

    init{
        if (!this.javaClass.isAnnotationPresent(SetLayout::class.java)) {
            throw RuntimeException("Annotation : " + this.javaClass.name + " not found")
        }
        val annotation = this.javaClass.getAnnotation(SetLayout::class.java)
        if (null != annotation) {
            screenName = annotation.screenName
            if (annotation.value == 0) {
                throw RuntimeException("@SetLayout has invalid value " + this.javaClass.name)
            }
        }
        layoutAnnotation = annotation
    }

    /**
     * This is an unchecked cast to the caller's binding type, and it only works after onCreateView
     * has assigned the binding.
     */
    fun <T : ViewDataBinding> getBinding(): T {
        return binding as T
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutAnnotation!!.value, group, false)
        return binding.root
    }

    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        if (z && isResumed && userVisibleHint) {
            if (screenName != null) {
                screenName!!.length
            }

            if (!loaded) {
                loaded = true
                onFirstVisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.userVisibleHint) {
            if (this.screenName != null) {
                this.screenName!!.length
            }

            if (!this.loaded) {
                this.loaded = true
                this.onFirstVisible()
            }
        }

    }

    open fun onFirstVisible() {}
}
