package measurement;

public final class EventNameMap {
    public static final String[] KEYS = {"_cmp", "_e", "_s", "_vs"};
    public static final String[] VALUES = {"campaign_details", "user_engagement", "session_start", "screen_view"};
}
