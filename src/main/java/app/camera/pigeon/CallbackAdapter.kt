/*
 * Routes callbacks of many unrelated interfaces through one class, where the kind fixed at
 * construction picks the branch each method runs and target is cast to whatever type that branch
 * works on. Media samples are encoded and buffered, codecs are scored against a track format,
 * message-channel results become error reports, futures are bound to surfaces or a session
 * builder, and player or analytics updates are pushed to listeners or stats. The secondary
 * constructors fix kind at 21 or 22 and keep a single argument as target. A kind paired with a
 * target of another type fails with ClassCastException at the cast.
 */
package app.camera.pigeon

import analytics.EventSnapshot
import analytics.SessionStats
import callbacks.TimedBufferConsumer
import cameracore.DeferredTask
import cameracore.Outlines
import cameracore.SessionBuilder
import cameracore.TagBundle
import codec.CodecInfo
import codec.CodecMimeTypes
import codec.ScoreProvider
import executors.ExecutorSupplier
import extractor.CaptionReader
import functions.Mapper
import futures.Completer
import futures.Resolver
import mapping.MappedValue
import mediautil.ListenerEvent
import mediautil.ParsableBytes
import mediautil.ValueSink
import messaging.Reply
import muxer.EncodedSample
import muxer.PendingSample
import muxer.SampleBuffer
import playback.FrameCounters
import playback.PlayerCore
import player.Attributes
import player.PlaybackFailure
import player.PlaybackParams
import player.PlayerEventListener
import player.PlayerState
import player.TrackFormat
import source.MediaLoad
import surface.OutputSurface
import surface.PendingSurface
import sync.SampleSink
import text.TextCues
import upstream.LoadDetails
import util.CaptionUtil
import video.StreamUpdateCallback
import views.ViewMatcher

import android.view.View

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind is read only as a branch selector in when blocks; target is the object the chosen branch
 * works on, and no method checks its type before casting.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
) : Reply,
    ViewMatcher,
    ListenerEvent,
    Mapper,
    Resolver,
    TimedBufferConsumer,
    ValueSink,
    ScoreProvider {

    // Only the last argument is kept as the target.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(kind, target)

    // Keeps only the load data; the other arguments are not stored.
    constructor(
        snapshot: EventSnapshot?,
        loadDetails: LoadDetails?,
        mediaLoad: MediaLoad,
        error: IOException?,
        canceled: Boolean,
    ) : this(21, mediaLoad)

    // Keeps only the value; the other arguments are not stored.
    constructor(snapshot: EventSnapshot?, value: Any?, time: Long) : this(22, value)

    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                // Kind 4 always appends the sample to the buffer's list, and forwards it to output
                // only when startTimeUs equals -9223372036854775807 or the event's sortTimeUs is
                // at or after startTimeUs.
                val buffer = target as SampleBuffer
                val event = value as PendingSample
                val timestampUs = event.timestampUs
                val codec = event.codec
                // The payload is encoded with the event's own codec, so both the stored sample and
                // the output sample hold encoded bytes paired with the original timestamp.
                val bytes = SampleEncoding.encode(event.payload, codec)
                val sample = EncodedSample(timestampUs, bytes)
                buffer.samples.add(sample)
                val startTimeUs = buffer.startTimeUs
                // With startTimeUs 5000, an event with sortTimeUs 4999 is kept in samples but not
                // output, while one with 5000 is both kept and output.
                if (startTimeUs == -9223372036854775807L || event.sortTimeUs >= startTimeUs) {
                    buffer.output(sample)
                }
            }

            else -> {
                // Every kind other than 4 passes the sample straight to a SampleSink, with no
                // encoding or buffering.
                val sink = target as SampleSink
                sink.write(value as PendingSample)
            }
        }
    }

    override fun apply(input: Any?): MappedValue {
        // Ignores kind; whatever the target mapper returns must be a MappedValue or the cast
        // throws.
        val mapper = target as ValueMapper
        return mapper.map(input) as MappedValue
    }

    override fun dispatch(clientId: Long, message: ParsableBytes) {
        when (kind) {
            // Kind 25 goes through CaptionUtil.consume and every other kind through consumeData;
            // both deliver into the same reader's outputs along with the caller's client id.
            25 -> {
                CaptionUtil.consume(
                    clientId,
                    message,
                    (target as CaptionReader).outputs,
                )
            }

            else -> {
                CaptionUtil.consumeData(
                    clientId,
                    message,
                    (target as CaptionReader).outputs,
                )
            }
        }
    }

    fun attach(handle: Handle) {
        // The target is unwrapped twice: it must be another CallbackAdapter whose own target is
        // the Binding handed to Bindings.bind.
        Bindings.bind(handle, (target as CallbackAdapter).target as Binding)
    }

    override fun matches(candidate: Any?): Int {
        val format = target as TrackFormat

        val codec = candidate as CodecInfo

        // A codec scores 1 only if its MIME type equals the format's or the alternative from
        // CodecMimeTypes and it both supports the format and is usable for it; a matching MIME
        // type with an unsupported format still scores 0.
        return if ((codec.mimeType != format.mimeType) && codec.mimeType != CodecMimeTypes.alternativeMimeType(format)) {
            0
        } else {
            if (codec.isFormatSupported(format, false) && codec.isCodecUsable(format)) 1 else 0
        }
    }

    // Returns true when the view is an instance of any of the given classes.
    override fun matchesAnyType(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val classes = target as Array<Class<*>>
        for (type in classes) {
            if (type.isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun onEventMessage(message: Any?) {
        val binaryMessenger = (target as MessengerHolder).binaryMessenger
        // Kind 0 reports on the VideoRecordEventStart channel and every other kind on ZoomState;
        // both branches treat the reply the same way.
        when (kind) {
            0 -> {
                if (message is List<*>) {
                    // A list with more than one element is read as code, message and details and
                    // sent as an error; a list of zero or one element counts as success and
                    // nothing is sent.
                    if (message.size > 1) {
                        val error = ApiError(
                            code = message[0] as String,
                            message = message[1] as String,
                            details = message[2] as String?,
                        )
                        Outlines.sendError(error, "VideoRecordEventStart", binaryMessenger)
                    }
                } else {
                    // A reply that is not a list, null included, means the channel could not be
                    // reached, so a channel-error naming that channel's pigeon_newInstance
                    // endpoint is sent instead.
                    Outlines.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.",
                        "",
                        "VideoRecordEventStart",
                        binaryMessenger,
                    )
                }
            }

            else -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ApiError(
                            code = message[0] as String,
                            message = message[1] as String,
                            details = message[2] as String?,
                        )
                        Outlines.sendError(error, "ZoomState", binaryMessenger)
                    }
                } else {
                    Outlines.sendChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        "",
                        "ZoomState",
                        binaryMessenger,
                    )
                }
            }
        }
    }

    override fun onFutureComplete(future: Completer): Any? {
        when (kind) {
            17 -> {
                // Kind 17 stores the future on the pending surface, and the returned string embeds
                // the surface's hash code.
                val surface = target as PendingSurface
                surface.completer = future
                return "SettableFuture hashCode: " + surface.hashCode()
            }

            18 -> {
                // Kind 18 keeps the future as the output surface's close completer.
                val target = target as OutputSurface
                target.closeCompleter = future
                return "SurfaceOutputImpl close future complete"
            }

            else -> {
                val target = target as SessionBuilder
                val hashCode = future.hashCode()
                // Any other kind records the future's hash code in the base builder's tag bundle
                // under the stream-update tag key.
                val tagBundle = target.baseBuilder.tagBundle as TagBundle
                val tag = "androidx.camera.video.VideoCapture.streamUpdate"
                tagBundle.tags.put(tag, hashCode)

                // One flag is shared by the update callback and the cancellation task, so both see
                // the same state.
                val done = AtomicBoolean(
                    false,
                )
                val updateCallback =
                    StreamUpdateCallback(done, future, target)
                future.addCancellationListener(
                    DeferredTask(
                        done,
                        target,
                        updateCallback,
                        9,
                    ),
                    ExecutorSupplier.immediate(),
                )
                target.baseBuilder.addCallback(updateCallback)
                // Returns the tag followed by the future's hash in hex; a hash of 255 gives
                // androidx.camera.video.VideoCapture.streamUpdate[0xff].
                return String.format("%s[0x%x]", tag, future.hashCode())
            }
        }
    }

    override fun consume(value: Any?) {
        when (kind) {
            9 -> {
                // Kinds 9 through 14 pass the held state, attributes, cues, parameters or item
                // list to the matching PlayerEventListener callback.
                val state = target as PlayerState
                (value as PlayerEventListener).onStateChanged(state)
            }

            10 -> {
                val attributes = target as Attributes
                (value as PlayerEventListener).onAttributesChanged(attributes)
            }

            11 -> {
                val cues = target as TextCues
                (value as PlayerEventListener).onCues(cues)
            }

            12 -> {
                // Kind 12 reads the player state from the core's session when called instead of
                // holding a state object.
                val core = target as PlayerCore
                (value as PlayerEventListener).onStateChanged(core.session.playerState)
            }

            13 -> {
                val params = target as PlaybackParams
                (value as PlayerEventListener).onParamsChanged(params)
            }

            14 -> {
                val items = target as List<*>
                (value as PlayerEventListener).onItemsChanged(items)
            }

            19 -> {
                // Kinds 19 through 21 update the SessionStats passed as value; kind 19 replaces
                // any earlier failure.
                val failure = target as PlaybackFailure
                (value as SessionStats).failure = failure
            }

            20 -> {
                val counters = target as FrameCounters
                val stats = value as SessionStats
                // Counts accumulate across calls: totalDropped 3 plus a droppedCount of 2 gives 5,
                // and skipped frames add up the same way.
                stats.totalDropped += counters.droppedCount
                stats.totalSkipped += counters.skippedCount
            }

            21 -> {
                // Kind 21 is the kind set by the load constructor, so the stats take the data type
                // of the MediaLoad kept there.
                val load = target as MediaLoad
                val stats = value as SessionStats
                stats.lastDataType = load.dataType
            }

            else -> {
                value as SessionStats
            }
        }
    }
}
