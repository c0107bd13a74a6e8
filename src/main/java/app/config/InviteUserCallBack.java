/*
 * Network callback for an invite request that, on success, shows the server's message as a toast
 * through the held main activity's context.
 */
package app.config;

import com.dallavex.frame.mylibrary.bean.InviteUserBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.MainActivity;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class InviteUserCallBack extends NetSimpleCallBack<InviteUserBean> {

    public final MainActivity activity;

    public InviteUserCallBack(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(InviteUserBean inviteUserBean, String requestKey, String requestMsg) {
        // The returned bean is ignored, so only requestMsg reaches the user.
        ToastUtils.show(MainActivity.contextOf(activity),requestMsg);
    }
}
