// Stand-in for the work library's worker result.
package androidx.work;

public class r_2 {
    private final String outcome;

    public r_2(String outcome) {
        this.outcome = outcome;
    }

    @Override
    public String toString() {
        return "Result." + outcome;
    }
}
