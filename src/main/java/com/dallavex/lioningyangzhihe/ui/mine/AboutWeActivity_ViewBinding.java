/*
 * Binds AboutWeActivity's three version text views and sends taps on the check-update button to
 * its no-argument onViewClicked, then reverses both in unbind. Only the button needs a stored View
 * reference, because it is the one view whose listener has to be removed.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    public AboutWeActivity target;

    public View viewBtnCheckUpdata;

    @UiThread
    public AboutWeActivity_ViewBinding(AboutWeActivity target) {
        // Uses the decor view as the search root, so it must run after the activity's layout is in
        // place. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
        this.target = target;

        View view;
        target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
        target.tvVersionTime = Utils.findRequiredViewAsType(source, R.id.tv_version_time, "field 'tvVersionTime'", TextView.class);
        target.tvVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
        // The description string is only for the exception message when btn_check_updata is
        // missing.
        view = Utils.findRequiredView(source, R.id.btn_check_updata, "method 'onViewClicked'");
        viewBtnCheckUpdata = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments, so the tapped view v is dropped; only one view
                // is wired to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutWeActivity target = this.target;
        // Calling unbind twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionNumber = null;
        target.tvVersionTime = null;
        target.tvVersionContent = null;

        viewBtnCheckUpdata.setOnClickListener(null);
        viewBtnCheckUpdata = null;
    }
}
