// Stand-in for the protobuf library's exception for a case no branch handles.
package androidx.datastore.preferences.protobuf;

public class r1_2 extends RuntimeException {
    public r1_2(int value, int expected) {
        super("Unhandled case " + value + ", expected " + expected);
    }
}
