// Stand-in for me.bakumon.statuslayoutmanager.library.StatusLayoutManager (not served): swaps a
// content view, in its parent, for a loading, empty or error layout and back. The layouts are the
// app's res/layout/status_loading, status_empty and status_error; the retry views of the last two
// call the OnStatusChildClickListener. Only the members the app uses.
package me.bakumon.statuslayoutmanager.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavovel.com.studentapp.R;

public class StatusLayoutManager {
    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    /** The view now standing where the content view was put in the layout. */
    private View currentLayout;
    private ViewGroup parentLayout;
    private ViewGroup.LayoutParams layoutParams;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.currentLayout = contentLayout;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = inflate(R.layout.status_loading);
        }
        replaceLayout(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = inflate(R.layout.status_empty);
            View click = emptyLayout.findViewById(R.id.status_empty_click);
            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onStatusChildClickListener != null) {
                        onStatusChildClickListener.onEmptyChildClick(view);
                    }
                }
            });
        }
        replaceLayout(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = inflate(R.layout.status_error);
            View click = errorLayout.findViewById(R.id.status_error_click);
            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onStatusChildClickListener != null) {
                        onStatusChildClickListener.onErrorChildClick(view);
                    }
                }
            });
        }
        replaceLayout(errorLayout);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(contentLayout.getContext()).inflate(layoutId, null);
    }

    /** Puts view where the current one stands, with the content view's layout params. */
    private void replaceLayout(View view) {
        if (view == currentLayout) {
            return;
        }
        if (parentLayout == null) {
            ViewGroup parent = (ViewGroup) contentLayout.getParent();
            if (parent == null) {
                // Not in a layout (yet): nothing to swap.
                return;
            }
            parentLayout = parent;
            layoutParams = contentLayout.getLayoutParams();
        }
        int index = parentLayout.indexOfChild(currentLayout);
        if (index < 0) {
            return;
        }
        parentLayout.removeViewAt(index);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parentLayout.addView(view, index, layoutParams);
        currentLayout = view;
    }

    public static final class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
