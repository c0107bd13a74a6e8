/*
 * Screen for permanently deleting the account. A click on the logoff button opens a confirmation
 * dialog with a warning text. If a user is logged in, confirming asks DeleteAccountPresenter to
 * run loadData and also removes the user's entity from the track service through a trace client.
 * Without a login, only a toast is shown.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import butterknife.OnClick;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.DeleteEntityRequest;
import com.baidu.trace.api.entity.DeleteEntityResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;

import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import account.DeleteAccountPresenter;

public class LogoffActivity extends BaseActivity<DeleteAccountPresenter> {

    public ConfirmDialog confirmDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public void initView() {
        // The dialog and its listener are created once here and reused for every click on
        // btn_logoff.
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setOnConfirmListener(()->{
            // Login is checked when the user confirms, not when the dialog opens, so the state is
            // read as late as possible.
            if (InviteUtils.isLoggedIn()){
                mPresenter.loadData();
                //删除轨迹服务中对应的实体
                // The stored entity name (the login phone) is the trace entity key. Deletion is
                // sent straight after logoff is started, without waiting for its result.
                String phone = SpUtils.getInstance().get("entityName","");
                deleteTrackEntity(phone);
            }else{
                ToastUtils.show(mContext,"您还未登录！");
            }
        });
    }

    private void deleteTrackEntity(String key) {
        // A new trace client is built for each deletion call rather than kept on the activity.
        LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getContext());
        // The service id comes from the same preferences store as the entity name, and 0 is used
        // when none is stored.
        long serviceId = SpUtils.getInstance().get("serviceId",Long.valueOf(0));
        DeleteEntityRequest request = new DeleteEntityRequest(android.R.attr.tag, serviceId, key);
        // The callback only defers to the listener's default handling, so the response does not
        // change anything on this screen.
        traceClient.deleteEntity(request, new OnEntityListener() {
            @Override
            public void onDeleteEntityCallback(DeleteEntityResponse deleteEntityResponse) {
                super.onDeleteEntityCallback(deleteEntityResponse);
            }
        });

    }

    @Override
    public DeleteAccountPresenter createPresenter() {
        return new DeleteAccountPresenter(mContext);
    }

    @Override
    public String getTitleText() {
        return "永久注销";
    }

    @Override
    public boolean registerEventBus() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Only opens the dialog. The actual logoff waits for the confirm listener set in initView, so
     * the dialog must exist before any click reaches here.
     */
    @OnClick(R.id.btn_logoff)
    public void onViewClicked() {
        confirmDialog.show("提示","注销账户后，您的设备信息、手机号码、会员信息、所有位置信息、好友信息及关联的所有信息都将被彻底删除。\n" +
                "此操作为敏感操作，请到[设置]-[关于寻信宝]确认系统版本为最新版。如遇注销失败，请手动升级至最新版然后重新注销；" +
                "如您只需退出登录，请直接在设置中点击退出登录即可。","确认注销");
    }
}
