package account;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.AboutUsBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

/**
 * Loads the about-us data once, when the base calls reload.
 */
public class AboutUsPresenter extends PageListPresenter<ResultCallback, AboutUsBean> {

    public AboutUsPresenter(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        netClient.getAboutUs(context, this);
    }
}
