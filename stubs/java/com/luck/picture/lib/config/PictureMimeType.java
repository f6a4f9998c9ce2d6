package com.luck.picture.lib.config;

import android.media.MediaMetadataRetriever;

/**
 * Stand-in for PictureSelector 2.x's media types: 1 image, 2 video, 3 audio.
 */
public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The type of a MIME type such as "video/mp4". */
    public static int isPictureType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    /** A local video's length in milliseconds (0 when it cannot be read). */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
