/*
 * Binds HisLocationActivity's phone input, back button, result text, result row and action button,
 * and sends taps on four views to its onViewClicked(View), which switches on the view id. btn_back
 * and btn_chakan are both fields and click targets, while btn_address_list and btn_wechat are
 * click targets only. unbind clears the fields and removes the four listeners, and it can run only
 * once.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyImageView;
import com.dallavex.frame.mylibrary.view.MyTextView;
import com.dallavex.lioningyangzhihe.R;

public class HisLocationActivity_ViewBinding implements Unbinder {
    public HisLocationActivity target;

    public View viewBtnBack;

    public View viewBtnChakan;

    public View viewBtnAddressList;

    public View viewBtnWechat;

    @UiThread
    public HisLocationActivity_ViewBinding(HisLocationActivity target) {
        // Searches from the decor view, so it must run after the layout is set. Each lookup is
        // required, and a missing id throws with the given description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HisLocationActivity_ViewBinding(final HisLocationActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Looked up once as a View for the listener and then cast to MyImageView for the field. A
        // view of another type fails the cast with an exception naming the field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", MyImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        // The field name is used exactly as declared, btn_chakan, in both the lookup and the cast
        // descriptions.
        view = Utils.findRequiredView(source, R.id.btn_chakan, "field 'btn_chakan' and method 'onViewClicked'");
        target.btn_chakan = Utils.castView(view, R.id.btn_chakan, "field 'btn_chakan'", MyTextView.class);
        viewBtnChakan = view;
        // The debouncing listener folds rapid repeated taps into one, so a quick double tap on
        // btn_chakan gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_address_list and btn_wechat have no fields on the activity. The stored View is the
        // only reference unbind has to them.
        view = Utils.findRequiredView(source, R.id.btn_address_list, "method 'onViewClicked'");
        viewBtnAddressList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
        viewBtnWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HisLocationActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.btnBack = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.btn_chakan = null;

        // Listeners are removed through this binding's stored views, because target's fields are
        // already null by this point and two of the views never had fields.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnChakan.setOnClickListener(null);
        viewBtnChakan = null;
        viewBtnAddressList.setOnClickListener(null);
        viewBtnAddressList = null;
        viewBtnWechat.setOnClickListener(null);
        viewBtnWechat = null;
    }
}
