/*
 * Chains two results to record a video. onCreate creates an empty timestamped mp4 file and hands
 * its FileProvider URI to the system camera. onActivityResult sends a non-empty recording on to
 * VideoSeeActivity, then either passes that screen's result intent back to the caller or deletes
 * the file. The file path is kept in saved state so it survives the activity being recreated while
 * another app is in front.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Records a video of at most 2 minutes with the camera app, shows it in VideoSeeActivity, and
 * returns its path under INTENT_PATH once the student confirms it there. Cancelled or discarded
 * recordings end with RESULT_CANCELED.
 */
public class RecordActivity extends Activity {

    /**
     * This is also the key under which the file path is kept in the saved instance state.
     */
    public static final String INTENT_PATH = "intent_path";

    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_SEE = 2;

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture or preview is already running, so only the path is restored;
        // continuing would start a second camera and a new file.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString(INTENT_PATH);
            return;
        }
        // The app-specific external directory is null when external storage is unavailable, so the
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        path = file.getAbsolutePath();
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The limit is in seconds: 120 is two minutes.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
        // These grants let the camera app write the video into this app's file through the content
        // URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PATH, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = new File(path);
        // An empty or missing file reports length 0, so a capture that wrote nothing is treated
        // like a cancelled one.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && file.length() > 0) {
            Intent see = new Intent(this, VideoSeeActivity.class);
            see.putExtra("localfile", path);
            startActivityForResult(see, REQUEST_SEE);
            return;
        }
        // Only a confirmed preview returns RESULT_OK, with VideoSeeActivity's data passed through
        // unchanged. A cancelled capture, an empty file or a discarded preview all fall to the
        // delete.
        if (requestCode == REQUEST_SEE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        } else {
            file.delete();
        }
        finish();
    }
}
