/*
 * Plain holder for one dialog's settings: a layout, the ids of its title, text, cancel and ok
 * views, their texts, two click listeners and a flag to hide cancel. Callers set the public fields
 * directly, and the dialog reads them back through the getters.
 */
package app.page.list;

import android.view.View;

import com.dallavex.lioningyangzhihe.R;

/**
 * Layout, view ids, texts and listeners of an AppDialogFragment. The default layout is the
 * two-button text popup pop_sevice_yingsi (title pop_title, text pop_msg, cancel pop_diss, ok
 * pop_confirm).
 */
public class DialogConfig {
    /**
     * The four id fields refer to views in this layout, so change them together with layoutId.
     */
    public int layoutId = R.layout.pop_sevice_yingsi;
    public int titleId = R.id.pop_title;
    public int contentId = R.id.pop_msg;
    public int cancelId = R.id.pop_diss;
    public int okId = R.id.pop_confirm;
    public String titleText = "提示";
    /**
     * Starts empty; callers normally set the message text.
     */
    public String contentText = "";
    public String cancelText = "取消";
    public String okText = "确定";
    public View.OnClickListener cancelListener;
    public View.OnClickListener okListener;
    /**
     * Flag for hiding the cancel view; the divider beside it has the id AppResources.LineIds.line.
     */
    public boolean hideCancel;

    public DialogConfig() {
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getContentId() {
        return contentId;
    }

    public int getCancelId() {
        return cancelId;
    }

    public int getOkId() {
        return okId;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getOkText() {
        return okText;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public View.OnClickListener getOkListener() {
        return okListener;
    }

    public boolean isHideCancel() {
        return hideCancel;
    }
}
