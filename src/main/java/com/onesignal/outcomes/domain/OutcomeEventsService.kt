package com.onesignal.outcomes.domain

import com.onesignal.OneSignalApiResponseHandler

/**
 * Implementations report the outcome through the callback, not through a return value.
 */
interface OutcomeEventsService {
    /**
     * Takes an id, an integer type and the event's parameters, and reports through the given
     * callback.
     */
    fun sendOutcomeEvent(id: String, type: Int, params: OSOutcomeEventParams, callback: OneSignalApiResponseHandler)
}
