package app.cache.listener

import io.reactivex.functions.BiFunction

/**
 * Combines two stream values into a Pair.
 */
object PairCombiner : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        return t1 to t2
    }
}
