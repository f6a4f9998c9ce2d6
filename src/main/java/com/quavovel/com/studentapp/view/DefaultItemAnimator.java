package com.quavovel.com.studentapp.view;

/**
 * The lists' item animator: RecyclerView's default, without the cross-fade on a changed row (so
 * a row that turns "delivered" does not flicker).
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    public DefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
