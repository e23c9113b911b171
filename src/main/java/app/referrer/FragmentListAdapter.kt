package app.referrer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import h.p.d.b0

class FragmentListAdapter(fm: FragmentManager, private val fragmentList: ArrayList<Fragment>) :
        b0(fm) {

    /**
     * The page count always equals the current fragment list size.
     */
    override fun c(): Int {
        return fragmentList.size
    }
}
