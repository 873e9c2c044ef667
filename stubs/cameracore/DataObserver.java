// Stand-in for the camera core library's observable observer: gets values or an error.
package cameracore;

public interface DataObserver {
    void onData(Object value);

    void onError(Throwable error);
}
