/*
 * Stand-in for Cling's ActionCallback (not served here): an action to run on a device, with the handlers
 * of its answer. ControlPoint.execute runs it.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public abstract void success(ActionInvocation invocation);

    /** operation is null when the device gave no answer. */
    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
