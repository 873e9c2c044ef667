// Stand-in for the primitives library's int helpers.
package values;

public final class IntValues {
    public static Integer of(int value) {
        return value;
    }
}
