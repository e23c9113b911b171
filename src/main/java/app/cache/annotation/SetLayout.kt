/*
 * Runtime class annotation giving an activity's layout resource and optional screen name.
 */
package app.cache.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SetLayout(
    val value: Int,
    val screenName : String = ""
)
