/*
 * Shows a list of prices for unlocking a feature, lets the user pick one, and starts payment
 * through a popup. It also checks the payment status when the user comes back to the screen. Data
 * arrives through mPresenter.loadData() and onSuccess, which fill the price adapter and the three
 * intro texts and pass the order info to payHelper. Choosing a pay type in payHelper sends the
 * selected price id to getPaySkInfo, and UnlockPayCallBack stores the resulting order through the
 * static setters. Later calls to onResume use that stored order, together with waitingForPay, to
 * decide whether to query the status.
 */
package com.dallavex.lioningyangzhihe.ui.buy;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.PayBean;
import com.dallavex.frame.mylibrary.bean.PayInfoBean;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.BuyPriceAdapter;

import app.main.lib.common.pay.PayStatusChecker;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import app.presenter.pay.PayInfoPresenter;
import app.unlock.callback.UnlockPayCallBack;
import app.unlock.callback.UnlockResultCallBack;
import app.popup.PayTypePopup;

import java.util.ArrayList;

public class UnlockFunctionActivity extends BaseActivity<PayInfoPresenter> {
    @BindView(R.id.rv_price)
    public RecyclerView rvPrice;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;

    /**
     * Starts with an empty list; onSuccess replaces it. Each item keeps its selection as the
     * string "1" or "0", which the click listener and the pay listener both read.
     */
    public BuyPriceAdapter priceAdapter = new BuyPriceAdapter(new ArrayList<PayInfoBean.ListBean>());

    public PayTypePopup payHelper;
    public PayStatusChecker payUtil;
    public ProgressDialog loadingDialog;
    /**
     * This is false on the first onResume, so no status query runs when the screen first opens.
     * Every onResume sets it back to true, and a "pay_pay" event clears it so the next resume
     * skips the query.
     */
    public boolean waitingForPay;
    /**
     * Set by the pay callbacks through setFsPayBean; onResume reads its order number.
     */
    public PayBean.FspayBean fsPayBean;
    public String orderNo;
    /**
     * Applied to loadingDialog only once, in initView, so changing it later does not update a
     * dialog that already exists.
     */
    public String loadingMessage = "正在查询中...";
    @Override
    public void onResume() {
        super.onResume();
        // The query only runs when an order has been stored and the screen is being resumed after
        // leaving it, for example on returning from the payment app.
        if ((fsPayBean != null || !TextUtils.isEmpty(orderNo))&&waitingForPay){
            loadingDialog.show();
            // Waits 3000 ms before querying, so the spinner shows for at least that long.
            // UnlockResultCallBack receives the result.
            new android.os.Handler()
                    .postDelayed(() ->
                                    OkGoUtils.getInstance().getFsPayStatus(UnlockFunctionActivity.this,new UnlockResultCallBack(UnlockFunctionActivity.this),new String[]{fsPayBean.getOrderNo()})
                            , 3000);
        }
        waitingForPay = true;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_function;
    }

    @Override
    public String getTitleText() {
        return "解锁功能";
    }

    @OnClick({R.id.btn_buy,R.id.btn_xieyi,R.id.btn_zhengce})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()){
            case R.id.btn_xieyi:
                IntentHelper.openWebPage(mContext, "用户协议", HttpCode.URL_AGREEMENT);
                break;
            case R.id.btn_zhengce:
                IntentHelper.openWebPage(mContext, "隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.btn_buy:
                // payHelper exists only after initView. Its listener, not this click, starts the
                // order request.
                payHelper.showDialog();
                break;
        }
    }


    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the layout extends under the status bar and the system bars
            // stay in sticky immersive mode.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setTitleBarColor(Color.parseColor("#202020"));
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        setBackIcon( R.mipmap.back);

        rvPrice.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrice.setAdapter(priceAdapter);
        // Gives single selection: every item is cleared and then the tapped one is marked. For
        // example, tapping position 2 of three items leaves "0","0","1".
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i=0;i<priceAdapter.getData().size();i++){
                priceAdapter.getData().get(i).setSelect("0");
            }
            priceAdapter.getData().get(position).setSelect("1");
            priceAdapter.notifyDataSetChanged();
        });

        payUtil = new PayStatusChecker(mContext);
        /**
         *  支付组件
         */
        payHelper = new PayTypePopup(mContext);
        // id stays "" when no item is marked "1"; otherwise the first marked item wins.
        payHelper.setListener(payType -> {
            String id = "";
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                if (priceAdapter.getData().get(i).getSelect().equals("1")){
                    id = priceAdapter.getData().get(i).getId();
                    break;
                }
            }
            // The request arguments are the pay type followed by the price id, in that order.
            OkGoUtils.getInstance().getPaySkInfo(mContext,new UnlockPayCallBack(UnlockFunctionActivity.this,payType),new String[]{payType,id});
        });

        loadingDialog = new ProgressDialog(mContext);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //屏幕外点击无效
        loadingDialog.setCanceledOnTouchOutside(false);
        //是否旋转的进度条
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(loadingMessage);
        // Returning true consumes every key, including back, so only code can dismiss the dialog.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
        // This must run after payHelper is created, because onSuccess passes the order info to
        // payHelper.
        mPresenter.loadData();
    }

    @Override
    public PayInfoPresenter createPresenter() {
        return new PayInfoPresenter(mContext);
    }

    @Override
    public <T> void onSuccess(T data, String host, String msg) {
        super.onSuccess(data, host, msg);
        // The cast assumes the presenter always delivers a PayInfoBean here.
        PayInfoBean bean = (PayInfoBean) data;

        priceAdapter.setNewData(bean.getList());

        // Only the first three intro strings are shown. With fewer strings, the remaining
        // TextViews keep their old text; extra strings are ignored.
        for (int i = 0;i<bean.getIntro().size();i++){
            if (i==0){
                tv_1.setText(bean.getIntro().get(i));
            }
            if (i==1){
                tv_2.setText(bean.getIntro().get(i));
            }
            if (i==2){
                tv_3.setText(bean.getIntro().get(i));
            }
        }


        // When info is null, payHelper keeps whatever pay info it had before.
        if (bean.getInfo()!=null){
            //保存订单
            payHelper.setPayInfo(bean.getInfo());
        }

    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        // Clearing the flag here stops the next onResume from querying the status again.
        if (message.getTag().equals("pay_pay")) {
            waitingForPay = false;
        }
    }

    /**
     * Accessors for the pay callbacks, which hold only the activity.
     */
    public static void setFsPayBean(UnlockFunctionActivity activity, PayBean.FspayBean fsPayBean) {
        activity.fsPayBean = fsPayBean;
    }

    public static void setOrderNo(UnlockFunctionActivity activity, String orderNo) {
        activity.orderNo = orderNo;
    }

    public static PayBean.FspayBean getFsPayBean(UnlockFunctionActivity activity) {
        return activity.fsPayBean;
    }

    public static String getOrderNo(UnlockFunctionActivity activity) {
        return activity.orderNo;
    }

    public static PayStatusChecker getPayUtil(UnlockFunctionActivity activity) {
        return activity.payUtil;
    }

    public static ProgressDialog getLoadingDialog(UnlockFunctionActivity activity) {
        return activity.loadingDialog;
    }

    public static Context getPayContext(UnlockFunctionActivity activity) {
        return activity.mContext;
    }
}
