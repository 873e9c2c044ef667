/*
 * Runs one of many small callbacks, chosen by an integer kind and given two untyped arguments that
 * run() casts to the types that case expects. Kinds 0 to 3 take capture results on the main
 * thread, skip them if the session was aborted, and then hand the work to the pipeline's executor,
 * either as a Delivery or as another dispatcher of kind 5 or 6, so one capture result crosses
 * threads through two instances. The other kinds register or remove observers, pass LiveData and
 * future values to their consumers, set up GL surfaces, classify the active network, and apply
 * queued player updates. The kind and the argument types must match, or a cast in run() throws
 * ClassCastException. Any kind not listed in the switch, negatives included, reports a track
 * change event.
 */
package app.camera.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.ImageWriter;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import bridge.RelayObserver;
import bridge.Replies;
import bridge.ReplyCallback;

import callbacks.CallbackPair;

import cameracore.BindingTracker;
import cameracore.ControlHost;
import cameracore.ControlListener;
import cameracore.DataObserver;
import cameracore.FixedObservable;
import cameracore.LifecycleBinding;
import cameracore.LiveObservable;
import cameracore.ObserverAdapter;
import cameracore.PendingSurface;
import cameracore.ValueResult;

import concurrent.CancellableFuture;
import concurrent.FutureCompleter;

import executors.SerialExecutor;

import function.Sink;

import futures.PendingResult;

import gl.GlChecks;

import imaging.CaptureError;
import imaging.CapturedImage;
import imaging.MainThread;
import imaging.OutputEvent;
import imaging.SurfaceOrder;

import interop.ReleaseListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import jobs.SurfaceCallback;

import livedata.MergedLiveData;

import logging.AppLog;

import maps.LinkedEntryMap;
import maps.MapEntry;

import media.MediaTimeline;

import mediautil.AudioSetup;
import mediautil.Checks;
import mediautil.DisplayInfoCallback;
import mediautil.HandlerWrapper;
import mediautil.NetworkReceiver;
import mediautil.NetworkTypeTracker;
import mediautil.StateHolder;
import mediautil.StateTask;

import metrics.MetricsCollector;

import output.SavedOutput;

import player.InfoUpdate;
import player.PlaybackState;
import player.PlayerCore;
import player.PlaylistTimeline;
import player.StateUpdate;

import processing.GlRenderer;
import processing.OutputSurface;
import processing.SnapshotRequest;
import processing.SurfaceProcessor;
import processing.SurfaceReleaser;

import results.CameraResult;

import util.Common;

/**
 * All three fields are final, so a given instance performs the same task with the same arguments
 * each time run() is called.
 */
public final class TaskDispatcher implements Runnable {

    /** Selects which task {@link #run()} performs with the two arguments. */
    public final int kind;
    /**
     * The object the task works on, for example the ImageCaptureOwner for kinds 0 to 3 or the
     * Pipeline for kinds 5 and 6.
     */
    public final Object first;
    /**
     * Usually the value being delivered or applied, such as the captured image, saved output,
     * error, observer or update.
     */
    public final Object second;

    /**
     * Stores the arguments without checking them, so a wrong pairing of kind and argument types
     * surfaces only when run() casts them.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCaptureOwner imageCaptureOwner = (ImageCaptureOwner) this.first;
                // The image is held as an AutoCloseable so that the aborted branch can close it;
                // nobody else receives it on that path.
                AutoCloseable image = (CapturedImage) this.second;
                CaptureSession captureSession = imageCaptureOwner.captureSession;
                // The capture session's aborted flag and completion state are read here with no
                // lock, which relies on this branch running on the main thread.
                MainThread.check();
                if (captureSession.aborted) {
                    try {
                        // Closing releases an image that no consumer will take once the session
                        // has been aborted.
                        image.close();
                    } catch (Exception e) {
                        // rethrowUnchecked throws by itself; the throw keyword only lets the
                        // compiler see that this branch ends.
                        throw rethrowUnchecked(e);
                    }
                    return;
                }
                // Fails the state check unless the session's completion future has already
                // finished, which is the order the message names.
                Common.checkState("onImageCaptured() must be called before onFinalResult()", captureSession.completion.future.isDone());
                // Marks the session complete on the main thread before the delivery moves to
                // another executor.
                captureSession.markComplete();
                Pipeline pipeline = captureSession.pipeline;
                // Mode 0 tells Delivery that it carries the captured image; mode 1 in kind 2 is
                // used for a bitmap.
                pipeline.executor.execute(new Delivery(pipeline, image, 0));
                return;
            case 1:
                ImageCaptureOwner imageCaptureOwner2 = (ImageCaptureOwner) this.first;
                SavedOutput savedOutput = (SavedOutput) this.second;
                CaptureSession captureSession2 = imageCaptureOwner2.captureSession;
                MainThread.check();
                // A saved-file result holds nothing to close, so an aborted session just drops it,
                // unlike kind 0.
                if (captureSession2.aborted) {
                    return;
                }
                Common.checkState("onImageCaptured() must be called before onFinalResult()", captureSession2.completion.future.isDone());
                captureSession2.markComplete();
                Pipeline pipeline2 = captureSession2.pipeline;
                // Kind 6 runs on the pipeline executor and sends the saved file's path to the
                // reply callback.
                pipeline2.executor.execute(new TaskDispatcher(6, pipeline2, savedOutput));
                return;
            case 2:
                ImageCaptureOwner imageCaptureOwner3 = (ImageCaptureOwner) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                CaptureSession captureSession3 = imageCaptureOwner3.captureSession;
                MainThread.check();
                if (captureSession3.aborted) {
                    return;
                }
                // Bitmap delivery neither checks the completion future nor marks the session
                // complete, so the session stays open for a later final result.
                Pipeline pipeline3 = captureSession3.pipeline;
                pipeline3.executor.execute(new Delivery(pipeline3, bitmap, 1));
                return;
            case 3:
                ImageCaptureOwner imageCaptureOwner4 = (ImageCaptureOwner) this.first;
                CaptureError captureError = (CaptureError) this.second;
                CaptureSession captureSession4 = imageCaptureOwner4.captureSession;
                MainThread.check();
                if (captureSession4.aborted) {
                    return;
                }
                Common.checkState("onImageCaptured() must be called before onFinalResult()", captureSession4.completion.future.isDone());
                captureSession4.markComplete();
                MainThread.check();
                Pipeline pipeline4 = captureSession4.pipeline;
                // Kind 5 runs on the pipeline executor and sends the error to the pipeline's reply
                // callback.
                pipeline4.executor.execute(new TaskDispatcher(5, pipeline4, captureError));
                return;
            case 4:
                SessionRegistry registry = (SessionRegistry) this.first;
                CaptureSession session = (CaptureSession) this.second;
                // Removes a finished session from the registry's session collection.
                registry.sessions.remove(session);
                return;
            case 5:
                Pipeline pipeline5 = (Pipeline) this.first;
                CaptureError captureError2 = (CaptureError) this.second;
                CallbackPair pair = pipeline5.callbacks;
                if (pair != null) {
                    // Sends the error through the callback held in the pipeline's callback pair
                    // and returns.
                    Replies.sendError(captureError2, (ReplyCallback) pair.callback);
                    return;
                }
                // Reached only when the pipeline has no callback pair.
                throw new IllegalStateException("One and only one callback is allowed.");
            case 6:
                Pipeline pipeline6 = (Pipeline) this.first;
                SavedOutput savedOutput2 = (SavedOutput) this.second;
                CallbackPair pair2 = pipeline6.callbacks;
                Objects.requireNonNull(pair2);
                Objects.requireNonNull(savedOutput2);
                // The reply uses the path of the file stored in the callback pair; savedOutput is
                // only checked for null.
                File file = (File) pair2.file;
                Replies.sendSuccess(file.getAbsolutePath(), (ReplyCallback) pair2.callback);
                return;
            case 7:
                ((LifecycleBinding) this.first).getOwner().getRegistry().removeObserver((LifecycleObserver) this.second);
                return;
            case 8:
                ((ControlHost) this.first).getRegistry().register((ControlListener) this.second);
                return;
            case 9:
                BindingTracker tracker = (BindingTracker) this.first;
                LifecycleBinding binding = (LifecycleBinding) this.second;
                // The lock makes the removal and the emptiness check one step, so two bindings
                // removed at once cannot both see a non-empty set.
                synchronized (tracker.lock) {
                    tracker.bindings.remove(binding);
                    if (tracker.bindings.isEmpty()) {
                        // When the last binding is gone, completes the pending release future with
                        // null and then drops both the completer and the future.
                        tracker.releaseCompleter.set(null);
                        tracker.releaseCompleter = null;
                        tracker.releaseFuture = null;
                    }
                }
                return;
            case 10:
                FixedObservable fixedObservable = (FixedObservable) this.first;
                DataObserver dataObserver = (DataObserver) this.second;
                try {
                    // Never taken; keeps the checked exceptions below catchable.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Reads the stored value straight from the fixed future's value field; a
                    // checked failure goes to onError instead of onData.
                    dataObserver.onData(fixedObservable.valueFuture.value);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    dataObserver.onError(e);
                    return;
                }
            case 11:
                PendingSurface pendingSurface = (PendingSurface) this.first;
                String stackTrace = (String) this.second;
                try {
                    // get() blocks until the surface's termination future finishes and throws if
                    // that future failed.
                    pendingSurface.terminationFuture.get();
                    // On normal termination, decrements the shared live-surface count and logs it
                    // with the total count.
                    pendingSurface.printCounts(PendingSurface.liveCount.decrementAndGet(), PendingSurface.totalCount.get(), "Surface terminated");
                    return;
                } catch (Exception e2) {
                    // The second argument is the stack trace string handed to this task, which is
                    // added to the warning.
                    AppLog.warn("DeferrableSurface", "Unexpected surface termination for " + pendingSurface + "\nStack Trace:\n" + stackTrace);
                    // The closed flag and use count are read under the surface's lock so the
                    // exception message shows a consistent pair.
                    synchronized (pendingSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", pendingSurface, pendingSurface.closed, pendingSurface.useCount), e2);
                    }
                }
            case 12:
                LiveObservable liveObservable = (LiveObservable) this.first;
                FutureCompleter completer = (FutureCompleter) this.second;
                LiveData liveData = liveObservable.liveData;
                // A null ValueResult means the LiveData has never been given a value.
                ValueResult valueResult = (ValueResult) liveData.getValue();
                if (valueResult != null) {
                    completer.set(valueResult.value);
                    return;
                } else {
                    // Fails the future instead of completing it with null, so callers can tell "no
                    // value yet" apart from a null value.
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                }
            case 13:
                Map.Entry entry = (Map.Entry) this.first;
                ValueResult valueResult2 = (ValueResult) this.second;
                // The map entry's key is the observer that receives the value.
                DataObserver value = (DataObserver) entry.getKey();
                value.onData(valueResult2.value);
                return;
            case 14:
                LiveObservable liveObservable2 = (LiveObservable) this.first;
                DataObserver dataObserver2 = (DataObserver) this.second;
                LiveData liveData2 = liveObservable2.liveData;
                ValueResult valueResult3 = (ValueResult) liveData2.getValue();
                // Unlike kind 12, a missing value is skipped silently and the observer is not
                // called.
                if (valueResult3 == null) {
                    return;
                }
                dataObserver2.onData(valueResult3.value);
                return;
            case 15:
                PendingResult pendingResult = (PendingResult) this.first;
                ReplyCallback replyCallback = (ReplyCallback) this.second;
                try {
                    // get() blocks until the pending result finishes, and then the CameraResult is
                    // sent as a success.
                    Replies.sendSuccess((CameraResult) pendingResult.get(), replyCallback);
                    return;
                } catch (InterruptedException | ExecutionException e3) {
                    // The interruption or execution failure is passed to the reply as it stands,
                    // without unwrapping.
                    Replies.sendError(e3, replyCallback);
                    return;
                }
            case 16:
                MergedLiveData mergedLiveData = (MergedLiveData) this.first;
                LiveData liveSource = (LiveData) this.second;
                // A new adapter is built on every call; it relays source changes to the merged
                // LiveData.
                ObserverAdapter observerAdapter = new ObserverAdapter(1, new RelayObserver(1, mergedLiveData));
                // The null check comes after the adapter is built but before the source is used
                // anywhere.
                if (liveSource == null) {
                    throw new NullPointerException("source cannot be null");
                }
                MergedLiveData.Source sourceEntry = new MergedLiveData.Source(liveSource, observerAdapter);
                LinkedEntryMap entryMap = mergedLiveData.sources;
                // Looks up an existing entry for this source, so a source is stored at most once.
                MapEntry existingEntry = entryMap.getEntry(liveSource);
                MergedLiveData.Source previous = (MergedLiveData.Source) (existingEntry != null ? existingEntry.value : null);
                if (previous == null) {
                    // Appends to the tail of the doubly linked entry list; with an empty map the
                    // new entry becomes both head and tail, and with one entry A, A.next and the
                    // new entry's previous are linked and tail moves to the new entry.
                    MapEntry added = new MapEntry(liveSource, sourceEntry);
                    entryMap.size++;
                    MapEntry tail = entryMap.tail;
                    if (tail == null) {
                        entryMap.head = added;
                        entryMap.tail = added;
                    } else {
                        tail.next = added;
                        added.previous = tail;
                        entryMap.tail = added;
                    }
                }
                // The adapter was just created, so any earlier entry for the same source holds a
                // different observer and adding that source again throws here.
                if (previous != null && previous.observer != observerAdapter) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                // A newly added source is observed only while the merged LiveData has active
                // observers; otherwise it is stored and left unobserved here.
                if (previous != null || mergedLiveData.activeObservers <= 0) {
                    return;
                }
                liveSource.observeForever(sourceEntry);
                return;
            case 17:
                LatchedRunnable latchedRunnable = (LatchedRunnable) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    latchedRunnable.run();
                    return;
                } finally {
                    // Counting down in finally releases whoever waits on the latch even if the
                    // runnable throws.
                    countDownLatch.countDown();
                }
            case 18:
                Context context = (Context) this.first;
                AudioSetup audioSetup = (AudioSetup) this.second;
                // Stores the audio service in a shared static field before finish() is called on
                // the setup object.
                Common.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioSetup.finish();
                return;
            case 19:
                FutureCompleter completer2 = (FutureCompleter) this.first;
                CancellableFuture cancellableFuture = (CancellableFuture) this.second;
                // Completes the completer with null first and then cancels the other future,
                // allowing it to be interrupted.
                completer2.set(null);
                cancellableFuture.cancel(true);
                return;
            case 20:
                StateHolder stateHolder = (StateHolder) this.first;
                StateUpdate stateUpdate = (StateUpdate) this.second;
                // The update turns the current state into the new state, which is stored before
                // any notice is posted.
                Object newState = stateUpdate.transform(stateHolder.state);
                stateHolder.state = newState;
                StateTask stateTask = new StateTask(stateHolder, newState, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHolder.handlerWrapper;
                // The StateTask is posted only while the handler's looper thread is alive;
                // otherwise the new state is kept but no task is posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(stateTask);
                    return;
                }
                return;
            case 21:
                NetworkTypeTracker networkTracker = (NetworkTypeTracker) this.first;
                Context context2 = (Context) this.second;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registers a NetworkReceiver for the tracker on connectivity-change broadcasts.
                context2.registerReceiver(new NetworkReceiver(0, networkTracker), intentFilter);
                return;
            case 22:
                NetworkReceiver receiver = (NetworkReceiver) this.first;
                Context context3 = (Context) this.second;
                NetworkTypeTracker networkTracker2 = (NetworkTypeTracker) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when there is no connectivity service or its query is refused.
                int networkType = 0;
                // The queried flag separates "query succeeded with no network" (type 1) from "no
                // manager or permission refused" (type 0).
                NetworkInfo activeNetworkInfo = null;
                boolean queried = false;
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        queried = true;
                    } catch (SecurityException unused) {
                    }
                }
                if (queried) {
                    // A missing or disconnected active network gives type 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        int type = activeNetworkInfo.getType();
                        if (type == ConnectivityManager.TYPE_WIFI) {
                            networkType = 2;
                        } else if (type == ConnectivityManager.TYPE_WIMAX) {
                            networkType = 5;
                        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                            networkType = 7;
                        } else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                            networkType = 8;
                        } else {
                            // For mobile networks the subtype decides the value; for example, EDGE
                            // gives 3, HSPA gives 4 and LTE gives 5.
                            switch (activeNetworkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    networkType = 3;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    networkType = 4;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    networkType = 5;
                                    break;
                                // IWLAN gets the same value as Wi-Fi.
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    networkType = 2;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    // NR gives 9 only from API level Q; on older levels
                                    // networkType stays 0.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    // Mobile subtypes not listed above give 6.
                                    networkType = 6;
                                    break;
                            }
                        }
                    }
                }
                // From API level S a value of 5 (WiMAX or LTE) is not reported directly; a
                // display-info callback holding the tracker is registered and then unregistered at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService(Context.TELEPHONY_SERVICE);
                        DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkTracker2);
                        telephonyManager.registerTelephonyCallback(networkTracker2.executor, displayInfoCallback);
                        telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    } catch (RuntimeException unused2) {
                        // If the telephony service or the callback registration throws a
                        // RuntimeException, the value 5 is reported as it is.
                        networkTracker2.update(5);
                    }
                } else {
                    networkTracker2.update(networkType);
                }
                return;
            case 23:
                ((ReleaseListener) this.first).onImageReleased((ImageWriter) this.second);
                return;
            case 24:
                PlayerCore playerCore = (PlayerCore) this.first;
                InfoUpdate infoUpdate = (InfoUpdate) this.second;
                // Each update carries a count of acknowledged operations; the update below is
                // applied only once the pending count reaches zero.
                playerCore.pendingOperationAcks -= infoUpdate.operationAcks;
                if (infoUpdate.hasDiscontinuity) {
                    // The reason is kept across updates, so a discontinuity flagged by an earlier
                    // update is still reported when the count reaches zero.
                    playerCore.pendingDiscontinuityReason = infoUpdate.discontinuityReason;
                    playerCore.pendingDiscontinuity = true;
                }
                if (playerCore.pendingOperationAcks == 0) {
                    MediaTimeline timeline = infoUpdate.playbackState.timeline;
                    // When a non-empty timeline becomes empty, the masking window index is reset
                    // to -1 and the masking position to 0.
                    if (!playerCore.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        playerCore.maskingWindowIndex = -1;
                        playerCore.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The new timeline must hold exactly one child timeline per holder, and
                        // holder i takes child i.
                        Checks.checkState(timelines.size() == playerCore.holders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            playerCore.holders.get(i).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = true;
                    // Stays at this value when no discontinuity position is worked out below.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (playerCore.pendingDiscontinuity) {
                        // A discontinuity that starts at the same period and at the current
                        // position is not reported as a position change.
                        if (infoUpdate.playbackState.periodId.equals(playerCore.playbackState.periodId) && infoUpdate.playbackState.discontinuityStartPositionUs == playerCore.playbackState.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (timeline.isEmpty() || infoUpdate.playbackState.periodId.isAd()) {
                                // For an empty timeline or an ad period the start position is used
                                // unchanged.
                                discontinuityPositionUs = infoUpdate.playbackState.discontinuityStartPositionUs;
                            } else {
                                PlaybackState playbackState = infoUpdate.playbackState;
                                timeline.getPeriodByUid(playbackState.periodId.uid, playerCore.period);
                                // Otherwise the period's offset in its window is added; for
                                // example, a start of 2,000,000 us with an offset of 500,000 us
                                // gives 2,500,000 us.
                                discontinuityPositionUs = playbackState.discontinuityStartPositionUs + playerCore.period.positionInWindowUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Cleared before the update is applied so the next batch starts with no
                    // pending discontinuity.
                    playerCore.pendingDiscontinuity = false;
                    playerCore.updatePlaybackInfo(infoUpdate.playbackState, 1, positionDiscontinuity, playerCore.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 25:
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) this.first;
                SnapshotRequest snapshotRequest = (SnapshotRequest) this.second;
                // Queues the snapshot request on the processor.
                surfaceProcessor.snapshotRequests.add(snapshotRequest);
                return;
            case 26:
                SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) this.first;
                OutputSurface outputSurface = (OutputSurface) this.second;
                // Gets the output's surface with the GL executor and a callback tied to this
                // processor and output.
                Surface registeredSurface = outputSurface.getSurface(surfaceProcessor2.glExecutor, new SurfaceCallback(1, surfaceProcessor2, outputSurface));
                surfaceProcessor2.renderer.registerSurface(registeredSurface);
                // Records the output and its surface after the renderer has registered the
                // surface.
                surfaceProcessor2.outputSurfaces.put(outputSurface, registeredSurface);
                return;
            case 27:
                SurfaceProcessor surfaceProcessor3 = (SurfaceProcessor) this.first;
                SurfaceOrder surfaceOrder = (SurfaceOrder) this.second;
                // Counts the input before the renderer checks, so the count goes up even if those
                // checks fail.
                surfaceProcessor3.inputCount++;
                GlRenderer glRenderer = surfaceProcessor3.renderer;
                // The renderer must be initialized and the current thread must be its GL thread
                // before a texture-backed surface is created.
                GlChecks.checkFlag(glRenderer.initialized, true);
                GlChecks.checkThread(glRenderer.glThread);
                // The SurfaceTexture draws into the renderer's texture, and its buffer size is the
                // requested resolution.
                SurfaceTexture surfaceTexture = new SurfaceTexture(glRenderer.textureName);
                Size size = surfaceOrder.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                SerialExecutor glExecutor = surfaceProcessor3.glExecutor;
                // Both the cancel listener and the surface release run on the GL executor, on the
                // same thread as the setup here.
                surfaceOrder.addCancelListener(glExecutor, new ProcessorTask(4, surfaceProcessor3, surfaceOrder));
                surfaceOrder.provideSurface(surface, glExecutor, new SurfaceReleaser(surfaceProcessor3, surfaceOrder, surfaceTexture, surface));
                // Frames arriving on the texture call back into the processor on its GL handler.
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor3, surfaceProcessor3.glHandler);
                return;
            case 28:
                OutputSurface outputSurface2 = (OutputSurface) this.first;
                ((Sink) ((AtomicReference) this.second).get()).accept(new OutputEvent(outputSurface2));
                return;
            default:
                ((MetricsCollector) this.first).session.reportTrackChangeEvent((TrackChangeEvent) this.second);
                return;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T unchecked, so the original exception is thrown
        // unchanged while the declared return type lets callers write throw.
        throw (T) thrown;
    }
}
