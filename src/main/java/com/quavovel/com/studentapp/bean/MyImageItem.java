/*
 * Extends the image picker's item with a public int id, which defaults to 0.
 */
package com.quavovel.com.studentapp.bean;

import com.lzy.imagepicker.bean.ImageItem;

public class MyImageItem extends ImageItem {


    public int id;

}
