// Stand-in for the futures library's resolver: attaches a completer, returns a debug label.
package futures;

public interface Resolver {
    Object onFutureComplete(Completer completer);
}
