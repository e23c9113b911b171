/*
 * Runtime class annotation whose two animation resources BaseActivity applies as a transition
 * right after finish.
 */
package app.cache.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ExitAnim(
    val enterAnim: Int,
    val exitAnim: Int
)
