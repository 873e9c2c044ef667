// Stand-in for the media item's config: its DRM config.
package mediacommon;

public class ItemConfig {
    public Object drmConfig;
}
