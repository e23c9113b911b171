/*
 * Wraps a lambda as a LiveData observer that forwards each changed value.
 */
package app.cache.listener

import androidx.lifecycle.Observer

class ResultConsumer<Any>(val listener:(result:Any?) -> Unit) : Observer<Any>{
    override fun onChanged(result: Any?) {
        listener.invoke(result)
    }
}
