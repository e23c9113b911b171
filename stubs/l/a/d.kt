// Stand-in for a kotlinx-coroutines internal (a cancellable continuation), named as app/tasks/TaskResumeListener imports it.
package l.a

import kotlin.coroutines.Continuation

interface d<T> : Continuation<T> {
    /** Cancels the continuation; false when it was already done. */
    fun d(cause: Throwable?): Boolean
}
