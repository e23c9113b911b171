/*
 * Computes a DiffUtil result between the adapter's current items and a new list on an AsyncTask
 * background thread, then on the main thread replaces the items and dispatches fine-grained
 * updates. A task whose loadId no longer equals adapter.loadId drops its result, so changing
 * loadId supersedes any diff still running.
 */
package app.cache.recycler

import android.os.AsyncTask
import androidx.recyclerview.widget.DiffUtil

class DiffTask<T : ListItem>(private val adapter: BaseListAdapter<T>, private val newItems: List<T>, private val loadId: Int) : AsyncTask<Void?, Void?, DiffUtil.DiffResult>()
{
    override fun doInBackground(vararg voids: Void?): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(
            adapter.DiffCallback(
                adapter.items,
                newItems
            )
        )
    }

    override fun onPostExecute(result: DiffUtil.DiffResult) {
        if (loadId != adapter.loadId)
            return
        adapter.items.clear()
        adapter.items.addAll(newItems)
        result.dispatchUpdatesTo(adapter)
    }

}
