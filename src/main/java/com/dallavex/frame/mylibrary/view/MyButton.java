/*
 * Button with one switch, setTouch, that turns both enabled state and clickability on or off
 * together.
 */
package com.dallavex.frame.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that can be switched between touchable and not; a handled row's button takes no taps.
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouch(boolean touch) {
        // Disabling also changes how the button is drawn, through its state drawables.
        setEnabled(touch);
        // Set next to enabled so the button neither reacts nor shows pressed when off.
        setClickable(touch);
    }
}
