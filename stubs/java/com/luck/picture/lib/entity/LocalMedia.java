package com.luck.picture.lib.entity;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Stand-in for PictureSelector 2.x's picked medium: its path, MIME type, and for a local video
 * its length and size as the file tells them.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private String pictureType;
    private long duration;
    private int width;
    private int height;

    public static LocalMedia of(Uri uri, String type) {
        LocalMedia media = new LocalMedia();
        media.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String byName = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        media.pictureType = byName != null ? byName : type;
        if (media.path.startsWith("/")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(media.path);
                media.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                media.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                media.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception ignored) {
                // not a video the device can read: no length or size
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return media;
    }

    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
