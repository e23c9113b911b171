package app.tasks

import c.e.b.d.n.c_2
import c.e.b.d.n.g_2
import l.a.d

class TaskResumeListener<TResult>(val continuation: d<Any?>, val task: g_2<TResult>) : c_2<TResult> {
    override fun a(it: g_2<TResult>) {
        // An exception takes precedence over cancellation and the result.
        val ex = task.j()

        if (ex == null){
            // Cancelled task cancels the waiting coroutine
            if (task.m())
                // A cancelled task with no exception goes to d(null) instead of resuming with a
                // value.
                continuation.d(null)
            else
                continuation.resumeWith(Result.success(task.k()))
        } else {
            continuation.resumeWith(Result.failure(ex))
        }
    }
}
