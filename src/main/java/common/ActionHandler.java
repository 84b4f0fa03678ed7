/*
 * Supplies an Executor and a boolean handler for named actions with JSON arguments.
 */
package common;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface ActionHandler {
    Executor executor();

    boolean handleAction(String action, JSONObject args);
}
