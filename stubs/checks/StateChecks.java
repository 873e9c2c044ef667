// Stand-in for the library's precondition checks.
package checks;

public final class StateChecks {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
