/*
 * Dialog fragment base whose onCreateView inflates the subclass's layout id and passes the root
 * straight to initViews, so subclasses find and wire their views there before it is returned;
 * setText and getDefaultListener are helpers for those views.
 */
package com.dallavex.frame.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose content is getLayoutId(); initViews() gets the inflated view.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    /**
     * Sets the text when both the view and the text are there; leaves the view as it is
     * otherwise.
     */
    public void setText(TextView view, CharSequence text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /**
     * Listener of a button without its own: it closes the dialog.
     */
    public View.OnClickListener getDefaultListener() {
        return v -> dismiss();
    }
}
