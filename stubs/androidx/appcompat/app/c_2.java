// Stand-in for the work library's runtime extras of a start request.
package androidx.appcompat.app;

public class c_2 {
}
