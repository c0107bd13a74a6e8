/*
 * After the server accepts a monthly-plan toggle, shows the server's message and flips the locally
 * held monthly flag on the fragment's user info.
 */
package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.ThreeFragment;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

/**
 * 切换包月状态回调
 */
public class ToggleMonthlyCallback extends NetSimpleCallBack<Void> {
    public final ThreeFragment fragment;

    public ToggleMonthlyCallback(ThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data, String code, String message) {
        ToastUtils.show(ThreeFragment.contextOf(fragment), message);
        // Flips the flag locally without refetching. For example, "1" becomes "0", and any other
        // value, such as "0", becomes "1". getMonthly() must not be null.
        ThreeFragment.userInfoOf(fragment)
                .getUserinfo()
                .setMonthly(
                        ThreeFragment.userInfoOf(fragment).getUserinfo().getMonthly().equals("1")
                                ? "0"
                                : "1"
                );
    }
}
