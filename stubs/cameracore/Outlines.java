// Stand-in for the app's outlined helpers: error replies sent to the engine, string joining.
package cameracore;

import app.camera.pigeon.ApiError;
import java.util.Arrays;
import messaging.BinaryMessenger;

public class Outlines {
    public static void sendError(ApiError error, String api, BinaryMessenger messenger) {
        sendChannelError(error.getCode(), error.getMessage(), error.getDetails(), api, messenger);
    }

    public static void sendChannelError(String code, String message, Object details, String api, BinaryMessenger messenger) {
        messenger.send(api, Arrays.asList(code, message, details));
    }

    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
