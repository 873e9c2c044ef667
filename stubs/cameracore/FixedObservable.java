// Stand-in for the camera core library's constant observable: a value fixed when made.
package cameracore;

public class FixedObservable {
    public final ValueResult valueFuture;

    public FixedObservable(ValueResult valueFuture) {
        this.valueFuture = valueFuture;
    }
}
