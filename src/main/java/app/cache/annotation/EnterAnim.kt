/*
 * Runtime class annotation whose two animation resources BaseActivity applies as a transition at
 * the start of onCreate.
 */
package app.cache.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EnterAnim(
    val enterAnim: Int,
    val exitAnim: Int
)
