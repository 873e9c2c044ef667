// Stand-in for the camera core's config option priorities.
package cameracore;

public enum OptionPriority {
    ALWAYS_OVERRIDE
}
