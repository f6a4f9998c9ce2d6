package com.bigkoo.pickerview.model;

/** An option that shows its own text on a picker wheel (other options show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
