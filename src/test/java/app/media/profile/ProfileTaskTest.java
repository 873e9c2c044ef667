/*
 * Exercises ProfileTask, whose constructors select a role: logging profile install results,
 * building RTSP headers, collecting prepared tracks, reporting audio sink errors, parsing
 * manifests, ending recordings, driving an encoder and measuring free storage. It also checks
 * static helpers. The assertions read back the target object's fields or the newest log entry.
 */
package app.media.profile;

import static app.media.profile.ProfileTask.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.media.MediaCodec.CodecException;
import android.net.Uri;
import android.os.*;
import android.util.Log;
import androidx.profileinstaller.*;
import audio.*;
import coreimpl.*;
import datasource.*;
import encoder.*;
import java.io.*;
import java.util.*;
import loading.*;
import manifest.*;
import mediacommon.*;
import mediaformat.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.xmlpull.v1.XmlPullParserException;
import recording.*;
import tracks.*;
import videoencoder.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileTaskTest {
    /**
     * Returns the newest log entry, so each check must come right after the call it inspects.
     */
    static ShadowLog.LogItem last() {
        List<ShadowLog.LogItem> l = ShadowLog.getLogs();
        return l.get(l.size() - 1);
    }

    static SourceInputStream in(String xml) {
        return new SourceInputStream(new ByteArrayInputStream(xml.getBytes()));
    }

    static long free(String path) {
        return new ProfileTask(new FileOutputSpec(new FileOptions(new File(path)))).getAvailableBytes2();
    }

    @Test
    public void resultCodes() {
        var r = new ProfileInstallReceiver();
        ProfileTask t = new ProfileTask(0, r);
        Exception e = new Exception();
        // Code 7 is stored on the receiver and logged as an error named RESULT_IO_EXCEPTION,
        // together with the exception. Code 42 is logged at debug level with an empty message.
        t.onResultCode(7, e);
        ShadowLog.LogItem l = last();
        assertEquals(asList(7, Log.ERROR, "RESULT_IO_EXCEPTION", e), asList(r.resultCode, l.type, l.msg, l.throwable));
        t.onResultCode(42, e);
        assertEquals(asList(42, Log.DEBUG, ""), asList(r.resultCode, last().type, last().msg));
        t.logCompressedProfile();
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", last().msg);
    }

    @Test
    public void rtspHeaders() {
        ProfileTask t = new ProfileTask(3, "agent", "s1");
        // Header names are matched without regard to case, so "cseq" joins CSeq after the
        // constructor's "3" and "RANGE" is stored as Range. Values drop the space after the colon,
        // a line without a colon adds nothing, and keys keep insertion order.
        t.addHeaders(asList("cseq: 4", "RANGE: npt=0:10", "no colon"));
        Map<?, ?> m = (Map<?, ?>) ((HeaderStore) t.payload).entries;
        assertEquals(asList("User-Agent", "CSeq", "Session", "Range"), new ArrayList<>(m.keySet()));
        assertEquals(asList(asList("3", "4"), asList("npt=0:10")), asList(m.get("CSeq"), m.get("Range")));
    }

    @Test
    public void tracksDone() {
        List<Object> calls = new ArrayList<>();
        TrackGroupEntry a = new TrackGroupEntry(), b = new TrackGroupEntry();
        TrackWrapper w1 = new TrackWrapper(), w2 = new TrackWrapper();
        w1.trackGroups = new TrackGroupSet(a);
        w2.trackGroups = new TrackGroupSet(b, a);
        var p = new TrackPeriod(new PeriodCallback() {
            public void onContinueLoading(TrackPeriod x) { calls.add(0); }
            public void onPrepared(TrackPeriod x) { calls.add(x.trackGroups.get(1)); }
        }, asList(w1, w2));
        ProfileTask t = new ProfileTask(0, p);
        // With w1 ready, the first tracks-done call asks to keep loading and the second prepares
        // the period. The period's groups join the wrappers' groups in order, a and then b, a, so
        // there are 3 and index 1 is b.
        t.onDataReady(w1);
        t.onTracksDone();
        t.onTracksDone();
        assertEquals(asList(0, b), calls);
        assertEquals(3, p.trackGroups.length);
    }

    @Test
    public void audioSinkError() {
        List<Exception> got = new ArrayList<>();
        Exception e = new Exception();
        var d = new AudioEventDispatcher(null, got::add);
        ProfileTask t = new ProfileTask(0, new AudioRenderer(d));
        // Without a handler the error is only logged. Once the dispatcher has the main handler,
        // the error reaches the listener after the looper idles.
        t.onAudioSinkError(e);
        assertEquals("Audio sink error", last().msg);
        d.handler = new Handler(Looper.getMainLooper());
        t.onAudioSinkError(e);
        ShadowLooper.idleMainLooper();
        assertEquals(asList(e), got);
    }

    @Test
    public void manifest() throws Exception {
        ProfileTask t = new ProfileTask(26);
        Uri u = Uri.parse("http://h/m.mpd");
        // The document keeps the URI and the element names in order, but no attributes. An
        // unclosed element fails with MalformedDataException, caused by the parser's
        // XmlPullParserException.
        ManifestDocument d = (ManifestDocument) t.parseManifest(u, in("<MPD a=\"1\"><Period/></MPD>"));
        assertEquals(asList(u.toString(), asList("MPD", "Period")), asList(d.uri, d.elements));
        Exception e = assertThrows(MalformedDataException.class, () -> t.parseManifest(u, in("<MPD><P></MPD>")));
        assertTrue(e.getCause() instanceof XmlPullParserException);
    }

    @Test
    public void encodingsEnd() {
        var c = new RecordingController();
        c.pendingError = 3;
        c.activeRecording = new ActiveRecording();
        ProfileTask t = new ProfileTask(14, c);
        // These four calls leave exactly three endings, 3, 8 and 6, in that order.
        t.onResult(asList());
        Exception x = new Exception();
        t.onError(x);
        c.errorCause = x;
        t.onError(x);
        c.activeRecording.finalized = true;
        t.onError(x);
        assertEquals(asList(3, 8, 6), c.endings);
    }

    @Test
    public void encoder() throws Exception {
        var c = new CodecEncoder(() -> 77L, Runnable::run);
        InputBuffer b1 = new InputBuffer(), b2 = new InputBuffer();
        // The buffer takes the clock's 77 as its presentation time, marks end of stream and is
        // terminated. A CodecException completing its termination later sets code 1 and message
        // "codec", while an IOException sets code 0 and the exception's message.
        new ProfileTask(0, c).onResult(b1);
        assertEquals(asList(77L, true, true), asList(b1.presentationTimeUs, b1.endOfStream, b1.terminated.get()));
        var k = CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        k.setAccessible(true);
        b1.terminationFuture.completeExceptionally(k.newInstance(1, 1, "codec"));
        assertEquals(asList(1, "codec"), asList(c.errorCode, c.errorMessage));
        new ProfileTask(0, c).onResult(b2);
        b2.terminationFuture.completeExceptionally(new IOException("io"));
        assertEquals(asList(0, "io"), asList(c.errorCode, c.errorMessage));
        // Reusing a buffer throws IllegalStateException, and a failure to acquire a buffer records
        // a fixed message. Kind 15 marks the session's configuration as failed.
        assertThrows(IllegalStateException.class, () -> new ProfileTask(0, c).onResult(b2));
        new ProfileTask(0, c).onError(new IOException());
        assertEquals("Unable to acquire InputBuffer.", c.errorMessage);
        var s = new EncoderSession();
        new ProfileTask(15, s).onError(new IOException());
        assertTrue(s.configureFailed);
    }

    @Test
    public void freeBytes() {
        ShadowStatFs.registerStats("/data/rec", 100, 20, 10);
        // 10 available blocks × 4096 bytes = 40960 bytes. A bare file name yields Long.MAX_VALUE.
        assertEquals(10L * 4096, free("/data/rec/a.mp4"));
        assertEquals(Long.MAX_VALUE, free("a.mp4"));
    }

    @Test
    public void groupsAndDialPad() {
        // countGroups(5, 2) and countGroups(4, 2) both give 2. The dial pad accepts digits, # and
        // *, and rejects '/' and ':', the characters just before '0' and just after '9'.
        assertEquals(asList(2, 2), asList(countGroups(5, 2), countGroups(4, 2)));
        for (char ch : "09#*".toCharArray()) assertTrue(isDialPadChar(ch));
        for (char ch : "/:a+".toCharArray()) assertFalse(isDialPadChar(ch));
    }

    @Test
    public void emptyManager() {
        var src = new SourceConfig();
        // buildEmpty keeps the given source and starts with no sessions.
        var m = buildEmpty(src);
        assertEquals(asList(src, true), asList(m.source, m.sessions.isEmpty()));
    }
}
