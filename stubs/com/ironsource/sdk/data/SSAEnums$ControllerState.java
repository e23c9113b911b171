// Stand-in for an IronSource SDK internal (controller state), named as app/webbridge imports it.
package com.ironsource.sdk.data;

public enum SSAEnums$ControllerState {
    None, Ready
}
