package app.wallpaper.model;

import org.json.JSONArray;

/**
 * Holds a wallpaper's preview, video and thumbnail URLs. The adapter shows the thumbnail or the
 * preview, and showVideoPreview uses the video URL.
 */
public class Wallpaper {

    public String previewUrl, videoUrl, thumbnailUrl;

    public Wallpaper(String objectId,
                     int remoteId,
                     JSONArray categories,
                     String previewUrl,
                     String videoUrl,
                     String thumbnailUrl) {
        this.previewUrl = previewUrl;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

}
