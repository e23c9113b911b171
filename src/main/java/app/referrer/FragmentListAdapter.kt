/*
 * Serves a caller-supplied list of fragments to a pager: the page count is the list size, and
 * position n returns the n-th fragment.
 */
package app.referrer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListAdapter(fm: FragmentManager, private val fragmentList: List<Fragment>) :
        FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment = fragmentList[position]
}
