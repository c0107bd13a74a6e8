/*
 * The two-argument constructor looks up each id under source and assigns the typed views to
 * LoginActivity's fields. It keeps the five clickable views in its own fields and gives each a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind undoes both steps: it
 * nulls the activity's seven fields, then removes and drops the five listeners. btn_regist gets a
 * listener but has no field on the activity.
 */
package com.dallavex.lioningyangzhihe.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

/**
 * Butter Knife binding for LoginActivity, written by hand in the generated form (the build runs no
 * annotation processor). It fills seven view fields and sends five clicks to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * The clickable views are held here, apart from the target's fields, so unbind can still
     * remove their listeners after nulling those fields; viewBtnRegist is the only reference kept
     * to btn_regist.
     */
    public View viewBtnCode;

    public View viewBtnLogin;

    public View viewBtnLoginPsd;

    public View viewBtnRegist;

    public View viewBtnSwitch;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Looks views up under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // every bound field is non-null once the constructor returns.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast to the field's type; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", MyButton.class);
        viewBtnCode = view;
        // DebouncingOnClickListener drops any click that follows a handled one until work posted
        // to the main thread enables clicks again, so a fast double tap on btn_code requests only
        // one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        // btnLogin is declared as a plain View, so no cast is needed.
        target.btnLogin = view;
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_psd, "field 'btnLoginPsd' and method 'onViewClicked'");
        target.btnLoginPsd = view;
        viewBtnLoginPsd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_regist has no field on the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onViewClicked'");
        viewBtnRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", TextView.class);
        viewBtnSwitch = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything else, so a second call throws the exception above
        // instead of repeating the work.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.etPsd = null;
        target.btnCode = null;
        target.btnLogin = null;
        target.btnLoginPsd = null;
        target.btnSwitch = null;

        // Removing each listener stops a later click on these views from reaching the activity
        // after unbind.
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnLoginPsd.setOnClickListener(null);
        viewBtnLoginPsd = null;
        viewBtnRegist.setOnClickListener(null);
        viewBtnRegist = null;
        viewBtnSwitch.setOnClickListener(null);
        viewBtnSwitch = null;
    }
}
