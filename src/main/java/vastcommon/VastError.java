/*
 * Pairs a code with a message; code 3 with message x prints VastError(3, x).
 */
package vastcommon;

public final class VastError {
    public final int code;
    public final String message;

    public VastError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "VastError(" + code + ", " + message + ")";
    }
}
