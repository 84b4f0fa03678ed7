// Stand-in for the library's upload job service holder whose b is the job callbacks.
package androidx.emoji2.text;

public final class o_2 {
    public final Object b;

    public o_2(Object b) {
        this.b = b;
    }
}
