package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.HomeFragment;

/**
 * 删除列表项回调
 */
public class RemoveItemCallback extends NetSimpleCallBack<Void> {
    public final HomeFragment fragment;

    public RemoveItemCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data, String message, String code) {
        // The selected position is read when the reply arrives, so it must still point at the
        // deleted row by then.
        HomeFragment.getAdapter(fragment).remove(HomeFragment.getSelectedPosition(fragment));
    }
}
