// Stand-in for the media utilities' assertions.
package mediautil;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
