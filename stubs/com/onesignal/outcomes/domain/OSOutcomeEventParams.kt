// Stand-in for a OneSignal SDK internal (outcome event parameters), as OutcomeEventsService uses it.
package com.onesignal.outcomes.domain

class OSOutcomeEventParams
