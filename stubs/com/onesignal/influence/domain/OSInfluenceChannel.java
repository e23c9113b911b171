// Stand-in for OneSignal's influence channel type: only what the no-job folder c/j/o4/b names.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel { IAM, NOTIFICATION }
