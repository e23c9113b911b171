/*
 * Adapts a Kotlin lambda into an RxJava error consumer that passes each throwable straight to it.
 */
package app.cache

import io.reactivex.functions.Consumer

class ErrorLogger(private val action: (Throwable?) -> Unit ) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        action(t)
    }
}
