/*
 * Pairs a direct and an indirect outcome source body, each nullable and settable, with a readable
 * toString.
 */
package com.onesignal.outcomes.domain

class OSOutcomeSource(@JvmField var directBody: OSOutcomeSourceBody?, @JvmField var indirectBody: OSOutcomeSourceBody?) {

    override fun toString(): String {
        return ("OSOutcomeSource{"
                + "directBody=" + directBody
                + ", indirectBody=" + indirectBody
                + '}')
    }
}
