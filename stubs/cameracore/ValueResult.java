// Stand-in for the camera core library's observable result: one value.
package cameracore;

public class ValueResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
