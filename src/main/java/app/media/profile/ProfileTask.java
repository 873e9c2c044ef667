/*
 * Acts as a callback and helper type whose behaviour depends on kind and on what payload holds, so
 * each instance serves one collaborator. Constructors fill payload for a kind, for example a
 * header store for kind 21 or a parser factory for kind 26. Methods that use payload cast it back
 * to the type they expect without checking kind. Encoder and recording callbacks branch on kind in
 * onResult and onError. The header methods build a name-to-values map inside the header store.
 */
package app.media.profile;

import audio.AudioEventDispatcher;
import audio.AudioEventRunnable;
import audio.AudioRenderer;

import builders.SizedBuilder;

import cameracore.BoundedQueue;

import cameraimpl.QuirkSet;

import camlog.CameraLog;

import checks.StateChecks;

import coreimpl.HeaderStore;

import crypto.CryptoConfig;

import datasource.SourceInputStream;

import diagnostics.ResultReporter;

import encoder.CodecEncoder;
import encoder.InputBuffer;

import futures.FutureUtils;
import futures.ResultCallback;

import holders.ValueHolder;

import loading.Loadable;
import loading.LoadableCallback;
import loading.TrackGroupSet;

import manifest.ManifestParser;

import mediacommon.Identifiers;
import mediacommon.ItemConfig;
import mediacommon.MalformedDataException;
import mediacommon.TrackGroupEntry;

import mediaformat.SourceConfig;

import mediautil.MediaLog;

import multimap.EntryChecks;
import multimap.ValueCollection;
import multimap.ValueListBuilder;
import multimap.ValueMap;

import parsing.StreamParser;

import positions.PositionMap;

import recording.FileOutputSpec;
import recording.RecordingController;

import rtsp.HeaderNames;

import seeking.PositionSource;

import sessions.OutputHandle;
import sessions.SessionEvent;
import sessions.SessionManager;
import sessions.SessionSpec;

import timing.TimeMapper;

import tracks.RateEstimator;
import tracks.TrackPeriod;
import tracks.TrackWrapper;

import values.IntValues;

import videoencoder.EncoderSession;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ProfileTask implements StreamParser, LoadableCallback, ResultCallback, ResultReporter, TimeMapper, PositionSource {
    /**
     * Selects the branch that onResult and onError take and, in the int constructor, which payload
     * is created.
     */
    public int kind;

    /**
     * Context object whose type is fixed by kind. Methods cast it without checking.
     */
    public Object payload;

    public ProfileTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds a session manager from a fresh sized builder and an empty map. A null source throws
     * NullPointerException before any manager is constructed.
     */
    public static SessionManager buildEmpty(SourceConfig source) {
        SizedBuilder builder = new SizedBuilder(14);
        Objects.requireNonNull(source);
        HashMap map = new HashMap();
        return new SessionManager(source, builder, map);
    }

    public static ProfileTask create(int i) {
        return new ProfileTask(13, ValueHolder.of(IntValues.of(i)));
    }

    /**
     * Only checks that the config carries DRM settings, throwing NullPointerException otherwise,
     * and then returns the shared default spec.
     */
    public SessionSpec createOutputSpec(ItemConfig config) {
        Objects.requireNonNull(config.drmConfig);
        return SessionSpec.DEFAULT;
    }

    // Number of full groups of size i2 among i items.
    public static int countGroups(int i, int i2) {
        int i3 = 0;
        int i4 = 0;
        // i4 counts the items in the current group and resets when it reaches i2. For i=5 and i2=2
        // the counter closes two groups and ends at 1, so the result is 2.
        for (int i5 = 0; i5 < i; i5++) {
            i4++;
            if (i4 == i2) {
                i3++;
                i4 = 0;
            } else if (i4 > i2) {
                i3++;
                i4 = 1;
            }
        }
        return i4 + 1 > i2 ? i3 + 1 : i3;
    }

    public final UUID getDrmUuid() {
        return Identifiers.DEFAULT_UUID;
    }

    public final CryptoConfig getCryptoInfo() {
        return null;
    }

    public final int getVersion() {
        return 1;
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Translates the code to its name for logging, with an empty name for codes outside 1 to 8, 10
     * and 11. It then forwards the raw code to the install receiver held in payload.
     */
    @Override
    public final void onResultCode(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                switch (i) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        // Codes 6, 7 and 8 are logged as errors with obj as the cause, so obj must be a Throwable
        // or null for them.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    /**
     * Stores a header under its canonical name with both name and value trimmed. A repeated name
     * adds its value to the existing collection instead of replacing it.
     */
    public final void addHeader(String rawName, String rawValue) {
        HeaderStore store = (HeaderStore) this.payload;
        String name = HeaderNames.canonical(rawName.trim());
        String trim = rawValue.trim();
        Objects.requireNonNull(store);
        EntryChecks.checkEntryNotNull(name, trim);
        ValueMap values = (ValueMap) store.entries;
        // The map is created on the first header, so a store that never received a header has no
        // map.
        if (values == null) {
            values = ValueMap.create();
            store.entries = values;
        }
        ValueCollection collection = (ValueCollection) values.get(name);
        // The first value for a name gets a new list builder sized for four values. It is
        // registered in the map before the value is added.
        if (collection == null) {
            EntryChecks.checkNonnegative("expectedSize", 4);
            collection = new ValueListBuilder(4);
            ValueMap values2 = (ValueMap) store.entries;
            if (values2 == null) {
                values2 = ValueMap.create();
                store.entries = values2;
            }
            values2.put(name, collection);
        }
        collection.add(trim);
    }

    public final void addHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            // Splits at the first colon plus at most one whitespace character. The limit of 2
            // keeps later colons in the value, so "Transport: RTP/AVP:x" gives the name
            // "Transport" and the value "RTP/AVP:x". Lines without a colon are skipped.
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    public final boolean supportsFormat(String str) {
        return false;
    }

    @Override
    public final long getStartPositionUs() {
        return 0;
    }

    /**
     * Asks the period's callback to continue loading, passing the period rather than the loadable.
     */
    @Override
    public final void onDataReady(Loadable loadable) {
        TrackPeriod period = (TrackPeriod) this.payload;
        period.callback.onContinueLoading(period);
    }

    /**
     * Counts down outstanding wrapper preparations and returns until the count reaches zero. The
     * final call merges every wrapper's track groups, in wrapper order, into one set and then
     * reports the period as prepared. For example, wrappers with 2 and 3 groups give 5 entries,
     * with the first wrapper's groups at indices 0 and 1.
     */
    public final void onTracksDone() {
        TrackPeriod period = (TrackPeriod) this.payload;
        int i = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = i;
        if (i > 0) {
            return;
        }
        // The first pass only sizes the array, so the second pass can copy into it by a running
        // index.
        int i2 = 0;
        for (TrackWrapper wrapper : period.wrappers) {
            wrapper.assertPrepared();
            i2 += wrapper.trackGroups.length;
        }
        TrackGroupEntry[] groups = new TrackGroupEntry[i2];
        int i3 = 0;
        for (TrackWrapper wrapper : period.wrappers) {
            wrapper.assertPrepared();
            int i4 = wrapper.trackGroups.length;
            int i5 = i3;
            for (int i6 = 0; i6 < i4; i6++) {
                wrapper.assertPrepared();
                groups[i5] = wrapper.trackGroups.get(i6);
                i5++;
            }
            i3 = i5;
        }
        period.trackGroups = new TrackGroupSet(groups);
        period.callback.onPrepared(period);
    }

    public final void onEvent(SessionEvent event) {
    }

    public final void onInputFormatChanged(SessionEvent event) {
    }

    /**
     * Logs the sink error and posts it as an event with code 5 to the dispatcher's handler. With
     * no handler, the event is dropped after logging.
     */
    public final void onAudioSinkError(Exception exc) {
        MediaLog.warn("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.payload).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(dispatcher, exc, 5));
        }
    }

    @Override
    public Object parseManifest(Uri uri, SourceInputStream stream) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.payload).newPullParser();
            newPullParser.setInput(stream, null);
            return new ManifestParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e2) {
            throw MalformedDataException.create(null, e2);
        }
    }

    @Override
    public long getDurationUs(long j, long j2) {
        return 0L;
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 14 ends the recording with the stored pending error, and kinds 15 and 24 do nothing
        // on success. Every other kind treats obj as the input buffer that closes the encoder's
        // stream.
        switch (this.kind) {
            case 14:
                CameraLog.debug("Recorder", "Encodings end successfully.");
                RecordingController controller = (RecordingController) this.payload;
                controller.onEncodingsEnded(controller.pendingError);
                return;
            case 15:
                return;
            case 24:
                return;
            default:
                InputBuffer output = (InputBuffer) obj;
                CodecEncoder encoder = (CodecEncoder) this.payload;
                // The buffer is stamped with the encoder's current uptime before the terminated
                // check, then marked end-of-stream and submitted.
                output.setPresentationTimeUs(encoder.timebase.uptimeUs());
                if (output.terminated.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                output.endOfStream = true;
                output.submit();
                // A kind 24 task wrapping this one watches the buffer's termination on the
                // encoder's executor. Its onError reaches the encoder through
                // this.payload.payload.
                FutureUtils.addCallback(FutureUtils.wrap(output.terminationFuture), new ProfileTask(24, this), encoder.executor);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 14:
                RecordingController controller = (RecordingController) this.payload;
                // Kind 14 requires an active recording and skips ending it if that recording is
                // already finalized. It passes code 8 when no error cause is stored and code 6
                // otherwise.
                StateChecks.checkState("In-progress recording shouldn't be null", controller.activeRecording != null);
                if (!controller.activeRecording.finalized) {
                    CameraLog.debug("Recorder", "Encodings end with error: " + th);
                    controller.onEncodingsEnded(controller.errorCause == null ? 8 : 6);
                }
                return;
            case 15:
                CameraLog.warn("VideoEncoderSession", "VideoEncoder configuration failed.", th);
                ((EncoderSession) this.payload).onConfigureFailed();
                return;
            case 24:
                CodecEncoder encoder = (CodecEncoder) ((ProfileTask) this.payload).payload;
                // Codec exceptions are reported with error type 1 and their message, and any other
                // failure with type 0.
                if (th instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
                    encoder.notifyError(1, codecException.getMessage(), codecException);
                    return;
                }
                encoder.notifyError(0, th.getMessage(), th);
                return;
            default:
                ((CodecEncoder) this.payload).notifyError(0, "Unable to acquire InputBuffer.", th);
                return;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Creates a payload suited to the kind: a rate estimator for 10, sparse arrays for 12 and 19,
     * a header store for 21 and a bounded queue of 10 for 27. Kinds without a case get a plain
     * Object, so this constructor never leaves payload null.
     */
    public ProfileTask(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.payload = new RateEstimator(5, 1.0f, false);
                return;
            case 12:
                this.payload = new SparseArray();
                return;
            case 19:
                this.payload = new SparseIntArray();
                return;
            case 21:
                this.payload = new HeaderStore(22);
                return;
            case 26:
                // A factory creation failure is rethrown unchecked, so constructing kind 26 either
                // yields a factory or throws.
                try {
                    this.payload = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e2) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e2);
                }
            case 27:
                this.payload = new BoundedQueue(10);
                return;
            case 28:
                this.payload = new CopyOnWriteArrayList();
                return;
            default:
                this.payload = new Object();
                return;
        }
    }

    @Override
    public final long getRelativeSpeed(long j, long j2) {
        return 1L;
    }

    @Override
    public long getOffsetUs(long j) {
        return 0L;
    }

    /**
     * Returns payload as the position map for any time, without checking kind.
     */
    @Override
    public final PositionMap getPositionMap(long j) {
        return (PositionMap) this.payload;
    }

    /**
     * Reports the free bytes on the file system that holds the output file's parent directory. Any
     * RuntimeException while resolving the path or querying StatFs, such as a file with no parent,
     * is logged and answered with Long.MAX_VALUE.
     */
    public long getAvailableBytes2() {
        FileOutputSpec spec = (FileOutputSpec) this.payload;
        try {
            if (!(spec instanceof FileOutputSpec)) {
                throw new AssertionError("Unknown OutputOptions: " + spec);
            }
            String path = spec.options.file.getParentFile().getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e2) {
            CameraLog.warn("OutputStorageImpl", "Fail to access the available bytes.", e2);
            return Long.MAX_VALUE;
        }
    }

    /**
     * Delegates to the int constructor first, so payload is a HeaderStore before addHeader casts
     * it. User-Agent is stored before CSeq.
     */
    public ProfileTask(int cseq, String userAgent, String session) {
        // Builds a kind 21 header store. CSeq and User-Agent are always added, and Session only
        // when session is non-null.
        this(21);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Kind 0, with payload set to whatever the quirk set returns for the incorrect JPEG metadata
     * quirk class.
     */
    public ProfileTask(QuirkSet quirks) {
        kind = 0;
        payload = quirks.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Sets only kind, so payload stays null and the flag is not stored.
     */
    public ProfileTask(int i, boolean z) {
        kind = i;
    }

    /**
     * Kind 18, used by getAvailableBytes2, which reads the spec from payload.
     */
    public ProfileTask(FileOutputSpec outputSpec) {
        kind = 18;
        payload = outputSpec;
    }

    // Digits 0-9, '#' or '*'.
    public static boolean isDialPadChar(int i) {
        // Takes an int, so char values and code points compare directly against the character
        // literals.
        return ('0' <= i && i <= '9') || i == '#' || i == '*';
    }

    /**
     * Returns payload as the output handle without checking kind.
     */
    public final OutputHandle getOutputSurface() {
        return (OutputHandle) this.payload;
    }

    @Override
    public long adjustPosition(long j, long j2) {
        return j2;
    }

    @Override
    public final long getTimeUnset(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public final long getBufferedPosition(long j, long j2) {
        return 0L;
    }

    @Override
    public final long getScaledDurationUs(long j) {
        return 1L;
    }
}
