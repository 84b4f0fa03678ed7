/*
 * Wraps names in single quotes, so "abc" becomes "'abc'" and null becomes "'null'".
 */
package measurement;

public final class LogFormatter {
    public String formatParamName(String name) {
        return quote(name);
    }

    public String formatAppId(String appId) {
        return quote(appId);
    }

    private static String quote(String text) {
        return "'" + text + "'";
    }
}
