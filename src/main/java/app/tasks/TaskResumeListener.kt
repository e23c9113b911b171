package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskResumeListener<TResult>(val continuation: CancellableContinuation<Any?>, val task: Task<TResult>) : OnCompleteListener<TResult> {
    override fun onComplete(it: Task<TResult>) {
        // An exception takes precedence over cancellation and the result.
        val ex = task.exception

        if (ex == null){
            // Cancelled task cancels the waiting coroutine
            if (task.isCanceled)
                // A cancelled task with no exception goes to cancel(null) instead of resuming with a
                // value.
                continuation.cancel(null)
            else
                continuation.resumeWith(Result.success(task.result))
        } else {
            continuation.resumeWith(Result.failure(ex))
        }
    }
}
