/*
 * Stand-in for Cling's ActionInvocation (not served here): one action of a service with its input
 * arguments, in the order the action takes them.
 */
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.RemoteService;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation {
    private final RemoteService service;
    private final String actionName;
    private final Map<String, String> input = new LinkedHashMap<>();

    public ActionInvocation(RemoteService service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public void setInput(String name, String value) {
        input.put(name, value);
    }

    public RemoteService getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    public Map<String, String> getInput() {
        return input;
    }
}
