/*
 * AppCompat image view that adds no behaviour; its two constructors let code and XML layouts
 * create it.
 */
package com.dallavex.frame.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls with the XML attributes.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
