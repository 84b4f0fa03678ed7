/*
 * Binds a handler, an action name and its JSON arguments into a Callable. When invoked, it calls
 * handleAction on the calling thread and boxes the boolean result.
 */
package common;

import java.util.concurrent.Callable;
import org.json.JSONObject;

public final class ActionCallable implements Callable<Boolean> {
    private final ActionHandler handler;
    private final String action;
    private final JSONObject args;

    public ActionCallable(ActionHandler handler, String action, JSONObject args) {
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    @Override
    public Boolean call() {
        return handler.handleAction(action, args);
    }
}
