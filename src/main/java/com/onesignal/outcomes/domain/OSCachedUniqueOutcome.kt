/*
 * Holds an influence id and its influence channel as two immutable fields exposed directly to
 * Java.
 */
package com.onesignal.outcomes.domain

import com.onesignal.influence.domain.OSInfluenceChannel

open class OSCachedUniqueOutcome(influenceId: String, channel: OSInfluenceChannel) {
    @JvmField
    val influenceId: String = influenceId

    @JvmField
    val channel: OSInfluenceChannel = channel
}
