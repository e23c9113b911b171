/*
 * A horizontal or vertical LinearLayoutCompat that acts as a Checkable. Its checked flag adds
 * state_checked to the drawable state, each click flips it, and the flag is saved and restored
 * through a SavedState parcel.
 */
package com.dorlevan.base.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat

open class CheckableLinearLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayoutCompat(context, attrs, defStyle), Checkable {

    /**
     * Writes should go through setChecked, because assigning the field directly skips the
     * drawable-state refresh.
     */
    @JvmField var checked = false
    @JvmField val checkedStateSet = intArrayOf(android.R.attr.state_checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            ViewGroup.mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State of any other type is passed straight to the parent unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savState = state
        super.onRestoreInstanceState(savState.superState)
        // Goes through the setter so the drawable state is refreshed after restore.
        isChecked = savState.checked
    }

    override fun onSaveInstanceState(): Parcelable {
        val ss = SavedState(super.onSaveInstanceState())
        ss.checked = checked
        return ss
    }

    override fun performClick(): Boolean {
        // Toggles before the parent call, so click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun isChecked() = checked


    override fun setChecked(checked: Boolean) {
        // Setting the same value does nothing and triggers no redundant refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    class SavedState : View.BaseSavedState {

        constructor(superState: Parcelable?) : super(superState)

        var checked: Boolean = false

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The boolean is written as 1 or 0 after the parent's fields. The parcel constructor
            // reads it back in that same order.
            out.writeInt(if (checked) 1 else 0)
        }

        private constructor(parcel: Parcel) : super(parcel) {
            checked = parcel.readInt() == 1
        }

        companion object {
            /**
             * The Parcelable contract needs this creator to rebuild SavedState from a parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<CheckableLinearLayout.SavedState> = object : Parcelable.Creator<CheckableLinearLayout.SavedState> {
                override fun createFromParcel(`in`: Parcel): CheckableLinearLayout.SavedState {
                    return CheckableLinearLayout.SavedState(`in`)
                }

                override fun newArray(size: Int): Array<CheckableLinearLayout.SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
