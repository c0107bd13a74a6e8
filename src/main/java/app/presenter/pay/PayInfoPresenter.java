/*
 * setUp asks the network client for payment info and delivers the result to this presenter as the
 * callback.
 */
package app.presenter.pay;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.PayInfoBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class PayInfoPresenter extends PageListPresenter<ResultCallback,PayInfoBean> {
    public PayInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void setUp() {
        netClient.getPayInfo(context,PayInfoPresenter.this);
    }
}
