// Stand-in for a holder of one value.
package holders;

public class ValueHolder {
    public final Object value;

    ValueHolder(Object value) {
        this.value = value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
