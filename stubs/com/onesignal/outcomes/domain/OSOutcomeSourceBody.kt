// Stand-in for a OneSignal SDK internal (outcome source body), as OSOutcomeSource uses it.
package com.onesignal.outcomes.domain

class OSOutcomeSourceBody
