// Stand-in for a OneSignal SDK internal (API response handler), as OutcomeEventsService uses it.
package com.onesignal

interface OneSignalApiResponseHandler
