// Stand-in for the loader's callback when a loadable has data.
package loading;

public interface LoadableCallback {
    void onDataReady(Loadable loadable);
}
