/*
 * Shows the device's images, read from MediaStore once the storage permission is granted, with a
 * camera tile at grid position 0. Tapping a picture toggles it in selected within ImagePicker's
 * limit and refreshes the OK button, and OK returns the selection. A taken photo is appended to a
 * copy of the selection and returned at once. In direct-take mode the camera opens on first
 * creation, and a denial, failure or cancel finishes without a result. The photo's file path is
 * kept in the saved state so it survives recreation while the camera app is in front.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures: a grid of the device's images (MediaStore) led by a camera tile, up to
 * ImagePicker's select limit. With extra TAKE (EXTRAS_TAKE_PICKERS) true it opens the camera
 * directly. The chosen items go back with result RESULT_CODE_ITEMS under EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * These codes only tell the storage prompt from the camera prompt in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private static final int REQUEST_PERMISSION_CAMERA = 0x02;

    /**
     * images holds the grid's pictures after the camera tile; selected keeps tap order and feeds
     * the checkboxes, the OK label and the result.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImageGridAdapter adapter;
    private TextView btnOk;
    /**
     * Set just before the camera opens and read in onActivityResult.
     */
    private File takeImageFile;
    private boolean directTake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageGridAdapter();
        recyclerView.setAdapter(adapter);
        // With nothing selected yet, the OK button starts disabled.
        refreshOk();
        directTake = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        // The activity can be recreated while the camera app is in front, and the path is needed
        // to read the photo afterwards.
        if (savedInstanceState != null && savedInstanceState.getString("takeImageFile") != null) {
            takeImageFile = new File(savedInstanceState.getString("takeImageFile"));
        }
        if (directTake) {
            // Only on first creation; after recreation the pending shot comes back through
            // onActivityResult instead of opening the camera again.
            if (savedInstanceState == null) takePicture();
        } else if (granted(storagePermission())) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{storagePermission()}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takeImageFile != null) outState.putString("takeImageFile", takeImageFile.getAbsolutePath());
    }

    /**
     * From Android 13 (TIRAMISU) reading images needs READ_MEDIA_IMAGES; earlier it needs
     * READ_EXTERNAL_STORAGE.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks one permission, so only the first result counts; an empty result, as
        // from a cancelled prompt, counts as denied.
        boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (ok) {
                loadImages();
            } else {
                Toast.makeText(this, "权限被禁止，无法选择本地图片", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (ok) {
                takePicture();
            } else {
                Toast.makeText(this, "权限被禁止，无法打开相机", Toast.LENGTH_SHORT).show();
                // In direct mode there is no grid to fall back to, so the activity finishes with
                // no result set, which the caller sees as RESULT_CANCELED.
                if (directTake) finish();
            }
        }
    }

    /** Newest first, from the device's image store. */
    private void loadImages() {
        // Clearing first keeps a repeated load from duplicating rows.
        images.clear();
        // The cursor is read by index below, so this column order must stay in step with
        // getString(0) through getLong(6).
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                // Rows with no path or whose file is gone from disk are skipped.
                if (item.path != null && new File(item.path).exists()) {
                    images.add(item);
                }
            }
        } catch (Exception e) {
            // A failed query leaves whatever rows were read, and the finally block still closes
            // the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void takePicture() {
        // Without camera permission it asks first; a grant comes back through
        // onRequestPermissionsResult, which calls this method again.
        if (!granted(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            return;
        }
        // Uses the app's own external Pictures folder, or an internal one when external storage is
        // unavailable; mkdirs does nothing if the folder exists.
        File dir = getExternalFilesDir("Pictures");
        if (dir == null) dir = new File(getFilesDir(), "Pictures");
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a FileProvider content URI for the file, which needs a provider
        // declared with the authority package name + ".fileprovider"; the grant flags let the
        // camera write to it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", takeImageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, ImagePicker.REQUEST_CODE_TAKE);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            if (directTake) finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) return;
        // Both checks are needed: the camera can report OK without writing the file.
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeImageFile.getAbsolutePath();
            item.name = takeImageFile.getName();
            item.size = takeImageFile.length();
            // Seconds, matching MediaStore's DATE_ADDED, since ImageItem.equals compares addTime.
            item.addTime = System.currentTimeMillis() / 1000;
            item.mimeType = "image/jpeg";
            // The camera tile is blocked at the limit, so adding one photo stays within it; in
            // direct mode selected is empty and the result is the photo alone.
            ArrayList<ImageItem> result = new ArrayList<>(selected);
            result.add(item);
            returnItems(result);
        } else if (directTake) {
            finish();
        }
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent intent = new Intent();
        // ImageItem is Serializable, so the list travels in the Intent as a serialized extra.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private void refreshOk() {
        int limit = ImagePicker.getInstance().getSelectLimit();
        // The label carries count and limit, e.g. 2 chosen with limit 9 shows "完成(2/9)"; with none
        // chosen it shows no count and stays disabled.
        btnOk.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + limit + ")");
        btnOk.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_ok) {
            returnItems(new ArrayList<>(selected));
        }
    }

    /** Position 0 is the camera tile; the pictures follow. */
    private class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            // Holders are recycled between the camera tile and pictures, so each branch resets
            // visibility and the click listener.
            if (position == 0) {
                holder.cbCheck.setVisibility(View.GONE);
                holder.tvCamera.setVisibility(View.VISIBLE);
                // Clears a thumbnail left from when this holder showed a picture.
                holder.ivThumb.setImageDrawable(null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At the limit the camera is refused, since the photo would be added to
                        // the selection.
                        if (selected.size() >= ImagePicker.getInstance().getSelectLimit()) {
                            Toast.makeText(ImageGridActivity.this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            takePicture();
                        }
                    }
                });
                return;
            }
            // Offset by one for the camera tile.
            final ImageItem item = images.get(position - 1);
            holder.tvCamera.setVisibility(View.GONE);
            holder.cbCheck.setVisibility(View.VISIBLE);
            // contains uses ImageItem.equals: the same path ignoring case and the same addTime.
            holder.cbCheck.setChecked(selected.contains(item));
            // Glide.with(view) ties the load to this view, and the thumbnail is read from the file
            // path.
            Glide.with(holder.ivThumb).load(new File(item.path)).into(holder.ivThumb);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing is always allowed; adding only below the limit.
                    if (selected.contains(item)) {
                        selected.remove(item);
                    } else if (selected.size() >= ImagePicker.getInstance().getSelectLimit()) {
                        Toast.makeText(ImageGridActivity.this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        selected.add(item);
                    }
                    // Reading the state back from selected unchecks the box when an add was
                    // refused.
                    holder.cbCheck.setChecked(selected.contains(item));
                    refreshOk();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the pictures for the camera tile; with no images only the tile shows.
            return images.size() + 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivThumb;
            CheckBox cbCheck;
            TextView tvCamera;

            Holder(View itemView) {
                super(itemView);
                ivThumb = itemView.findViewById(R.id.iv_thumb);
                cbCheck = itemView.findViewById(R.id.cb_check);
                tvCamera = itemView.findViewById(R.id.tv_camera);
            }
        }
    }
}
