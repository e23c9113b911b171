// Stand-in for a play-services-tasks internal (a completion listener), named as app/tasks/TaskResumeListener imports it.
package c.e.b.d.n

interface c_2<TResult> {
    fun a(it: g_2<TResult>)
}
