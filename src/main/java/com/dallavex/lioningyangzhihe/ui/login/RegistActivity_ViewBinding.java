/*
 * Binds RegistActivity's layout to its fields and sends taps on six views to its one
 * onViewClicked(View) handler, then undoes both in unbind. The constructor has to run after the
 * activity's content view is set, because every lookup is required and fails when the id is not in
 * the hierarchy. Each clickable view is also kept in a field of its own so that unbind can remove
 * its listener later. unbind can run only once per binding.
 */
package com.dallavex.lioningyangzhihe.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null state is how a second unbind call is detected.
     */
    public RegistActivity target;

    public View viewBtnCode;

    public View viewBtnBack;

    public View viewBtnXieyi;

    public View viewBtnYinsi;

    public View viewLlBox;

    public View viewBtnLogin;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Searches from the window's decor view, so any view anywhere in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_code is both a field and a click target, so it is looked up once as a plain View for
        // the listener and then cast to MyButton for the field. The description string shows up in
        // the exception message if the id is missing or the type does not match.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", MyButton.class);
        viewBtnCode = view;
        // Every listener here passes the tapped view on, so onViewClicked has to branch on the
        // view's id to tell the six sources apart. The debouncing listener folds quick repeated
        // taps into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        target.cbArgree = Utils.findRequiredViewAsType(source, R.id.cb_argree, "field 'cbArgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
        viewBtnXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yinsi, "method 'onViewClicked'");
        viewBtnYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_box, "method 'onViewClicked'");
        viewLlBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewBtnLogin = view;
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
        RegistActivity target = this.target;
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The five fields are cleared before the listeners are removed. The listener views are
        // reached through this binding's own fields, not through target.
        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPsd = null;
        target.cbArgree = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnXieyi.setOnClickListener(null);
        viewBtnXieyi = null;
        viewBtnYinsi.setOnClickListener(null);
        viewBtnYinsi = null;
        viewLlBox.setOnClickListener(null);
        viewLlBox = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
