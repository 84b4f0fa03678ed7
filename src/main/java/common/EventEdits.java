package common;

public final class EventEdits {
    public Object current;
    public Object original;
    public Object created;
}
