package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 2.x API of the PictureSelector library (the served 2.7 line no longer has the
 * members the app calls): picks through the system's document picker and reads the result back.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Plays a video with the device's player. */
    public void externalPictureVideo(String path) {
        Uri uri = path.startsWith("/") ? Uri.parse("file://" + path) : Uri.parse(path);
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
    }

    /** The media that the picker returned. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(LocalMedia.of(clip.getItemAt(i).getUri(), data.getType()));
            }
        } else if (data.getData() != null) {
            list.add(LocalMedia.of(data.getData(), data.getType()));
        }
        return list;
    }
}
