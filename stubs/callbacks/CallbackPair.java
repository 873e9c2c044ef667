// Stand-in for the plugin's capture callbacks: the reply callback and the file a picture is saved to.
package callbacks;

public class CallbackPair {
    public final Object callback;
    public final Object file;

    public CallbackPair(Object callback, Object file) {
        this.callback = callback;
        this.file = file;
    }
}
