/*
 * Holds an app instance id in a volatile field, written by the setter.
 */
package measurement;

public final class ClientIdentity {
    public volatile String appInstanceId;

    public void setAppInstanceId(String id) {
        appInstanceId = id;
    }
}
