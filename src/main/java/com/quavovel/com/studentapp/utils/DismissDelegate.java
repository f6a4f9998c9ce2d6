package com.quavovel.com.studentapp.utils;

/** Told when a badge was dragged away (BadgeDragable.setDragDismissDelegage). */
public interface DismissDelegate {
    void onDismiss(BadgeDragable badgeable);
}
