// Stand-in for a play-services-tasks internal (a task), named as app/tasks/TaskResumeListener imports it.
package c.e.b.d.n

abstract class g_2<TResult> {
    /** The failure, or null. */
    abstract fun j(): Exception?

    /** The result. */
    abstract fun k(): TResult

    /** Whether the task was cancelled. */
    abstract fun m(): Boolean
}
