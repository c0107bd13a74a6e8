/*
 * Shows a configurable two-button dialog whose layout, view ids, texts, listeners and cancel
 * visibility all come from one DialogConfig. newInstance stores the config directly on the
 * fragment field, and the arguments Bundle it attaches stays empty. getLayoutId picks the layout,
 * and initViews then fills the title, content and both buttons from that same config.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.base.BaseDialogFragment;

import app.common.frame.core.AppResources;
import app.page.list.DialogConfig;

public class AppDialogFragment extends BaseDialogFragment {
    public DialogConfig dialog;//对话框配置参数

    public static AppDialogFragment newInstance(DialogConfig dialog) {
        Bundle args = new Bundle();
        AppDialogFragment fragment = new AppDialogFragment();
        fragment.dialog = dialog;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // With no config set, a default DialogConfig supplies the layout, so inflation can still
        // proceed.
        if (dialog == null) dialog = new DialogConfig();
        return dialog.getLayoutId();
    }

    @Override
    public void initViews(View view) {
        if (dialog == null) return;
        TextView tvTitle = view.findViewById(dialog.getTitleId());
        TextView tvContent = view.findViewById(dialog.getContentId());
        Button btnCancel = view.findViewById(dialog.getCancelId());
        Button btnOk = view.findViewById(dialog.getOkId());

        setText(tvTitle, dialog.getTitleText());
        setText(tvContent, dialog.getContentText());

        //取消按钮
        setText(btnCancel, dialog.getCancelText());
        // A config without its own cancel listener falls back to the base class's default
        // listener; the OK button at 53 follows the same rule.
        btnCancel.setOnClickListener(dialog.getCancelListener() != null ? dialog.getCancelListener() : getDefaultListener());
        btnCancel.setVisibility(dialog.isHideCancel() ? View.GONE : View.VISIBLE);
        try {
            // A layout without this divider makes findViewById return null, and the resulting
            // exception is swallowed so the OK button is still set up.
            view.findViewById(AppResources.LineIds.line).setVisibility(dialog.isHideCancel() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            // 布局中可能没有分割线
        }
        //确定按钮
        setText(btnOk, dialog.getOkText());
        btnOk.setOnClickListener(dialog.getOkListener() != null ? dialog.getOkListener() : getDefaultListener());
    }
}
