/*
 * Form for adding a reminder from a typed name and a logo chosen on RemindStyleActivity. Tapping
 * the logo text opens that screen with request code 1. Its result sets logoUrl and loads the image
 * into img_logo. Save passes the name and logoUrl to AddRemindPresenter.addRemind.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.RemindLogoBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.ImageLoader;
import app.remind.api.AddRemindPresenter;

public class AddRemindActivity extends BaseActivity<AddRemindPresenter> {

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_logo)
    public TextView etLogo;
    @BindView(R.id.img_logo)
    public ImageView img_logo;

    /**
     * Null until a logo result arrives, so saving before picking one passes a null URL to the
     * presenter.
     */
    public String logoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_remind;
    }

    @Override
    public String getTitleText() {
        return "添加提醒";
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.btn_save, R.id.et_logo})
    @Override
    public void onViewClicked(View v) {
        // The base handler runs first for every click, and then the view id picks the action.
        super.onViewClicked(v);
        int id = v.getId();
        if (id == R.id.btn_save) {
            presenter.addRemind(etName.getText().toString(),logoUrl);
        } else if (id == R.id.et_logo) {
            IntentHelper.startActivityForResult(context, RemindStyleActivity.class, 1);
        }
    }

    @Override
    public AddRemindPresenter createPresenter() {
        return new AddRemindPresenter(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, and only request 1 with IntentHelper.RESULT_VALUE
        // is handled.
        if (null != data) {
            if (requestCode == 1) {
                if (resultCode == IntentHelper.RESULT_VALUE) {
                    // Expects a Serializable RemindLogoBean under key "value". getExtras returns
                    // null when the Intent has no extras, and the cast fails if another type is
                    // stored there.
                    RemindLogoBean remindLogoBean = (RemindLogoBean) data.getExtras().getSerializable("value");
                    etLogo.setHint("");
                    logoUrl = remindLogoBean.getUrl();
                    ImageLoader.loadImage(context,img_logo,logoUrl);
                }
            }
        }

    }
}
