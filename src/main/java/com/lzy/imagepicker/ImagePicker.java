package com.lzy.imagepicker;

/**
 * The picker's shared settings and the keys and result codes of its screens
 * (ImageGridActivity picks, ImagePreviewDelActivity previews and removes).
 */
public class ImagePicker {

    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    /** ImageGridActivity's result: the chosen items under EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** ImagePreviewDelActivity's result: the items left under EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1005;

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker mInstance;

    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    /**
     * How many pictures one pick may return; values below 1 count as 1.
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = Math.max(1, selectLimit);
    }

    public int getSelectLimit() {
        return selectLimit;
    }
}
