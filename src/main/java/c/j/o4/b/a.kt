package c.j.o4.b

import com.onesignal.influence.domain.OSInfluenceChannel

/**
 * Holds an influence id together with the channel it came from; both are fixed at construction.
 */
open class a(influenceId: String, channel: OSInfluenceChannel) {
    @JvmField
    val a: String = influenceId

    @JvmField
    val b: OSInfluenceChannel = channel
}
