package app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.util.Range;
import android.util.Size;

import app.camera.pigeon.InstanceManager;
import app.camera.pigeon.MessengerHolder;
import app.camera.pigeon.VideoCaptureApi;
import app.camera.pigeon.VideoRecordHandler;
import app.camera.tasks.TaskDispatcher;
import app.media.profile.CandidateComparator;
import app.media.profile.ProfileTask;

import coreimpl.HeaderStore;

import java.util.Arrays;
import java.util.List;

import mediautil.NetworkTypeTracker;

import messaging.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import video.OutputTarget;

/** Plays the hosts: the engine, a camera picking a size, an RTSP client and the system's network. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Kind 0 creates and registers a use case, kind 2 sets its target value and kind 1 reads it
     * back, so they must run in this order.
     */
    @Test
    public void run() {
        // The engine sends the three video capture messages, each to its handler, with a reply.
        InstanceManager instances = new InstanceManager();
        VideoCaptureApi api = new VideoCaptureApi(new MessengerHolder(new BinaryMessenger(), instances));
        send(api, 0, Arrays.asList(1L, new OutputTarget(), new Range<>(24, 30)));
        // Creation stores the use case under identifier 1, so it can only be looked up after kind
        // 0 has replied.
        Object useCase = instances.getInstances().get(1L);
        send(api, 2, Arrays.asList(useCase, 90L));
        send(api, 1, Arrays.asList(useCase));

        // A camera sorts its sizes by their distance from the crop rect.
        Rect crop = new Rect(0, 0, 640, 480);
        List<Size> sizes = Arrays.asList(new Size(1920, 1080), new Size(800, 480), new Size(640, 360), new Size(320, 240));
        System.out.print("sizes " + sizes + " against " + crop.toShortString());
        // Kind 1 puts the sizes closest to the crop rect first.
        sizes.sort(new CandidateComparator(1, crop));
        System.out.println(" -> " + sizes);

        // An RTSP client builds the headers of a request.
        ProfileTask request = new ProfileTask(3, "ExamplePlayer/1.0", "12345678");
        // A line without a colon is dropped. The other names are matched to known headers
        // regardless of case.
        request.addHeaders(Arrays.asList("range: npt=0:10", "Accept:application/sdp", "no colon here"));
        System.out.println("RTSP headers of CSeq 3 -> " + ((HeaderStore) request.payload).entries);

        // The system reports a connectivity change to the receiver that kind 21 registers.
        Context context = RuntimeEnvironment.getApplication();
        NetworkTypeTracker tracker = new NetworkTypeTracker(Runnable::run);
        // Kind 21 registers the receiver, so this must run before the broadcast is sent.
        new TaskDispatcher(21, tracker, context).run();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so the tracker only updates after it
        // idles.
        ShadowLooper.idleMainLooper();
        System.out.println("network wifi, connected -> network type " + tracker.networkType);
    }

    private static void send(VideoCaptureApi api, int kind, List<Object> message) {
        // Each reply is a list. For kinds 0 and 2 it holds a single null on success.
        new VideoRecordHandler(api, kind).onMessage(message, reply -> System.out.println("video capture kind " + kind + " " + message + " -> " + reply));
    }
}
