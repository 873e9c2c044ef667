// Stand-in for the video library's use case builder: a config holding the output.
package video;

import cameracore.MutableConfig;
import cameracore.OptionPriority;

public class VideoCaptureBuilder {
    public final MutableConfig mutableConfig = new MutableConfig();

    public VideoCaptureBuilder(OutputTarget output) {
        mutableConfig.insertOption(OutputTarget.class, OptionPriority.ALWAYS_OVERRIDE, output);
    }
}
