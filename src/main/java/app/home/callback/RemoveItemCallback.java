package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.HomeFragment;

/**
 * 删除列表项回调
 */
public class RemoveItemCallback extends NetSimpleCallBack<Void> {
    public final HomeFragment fragment;
    public final int position;

    public RemoveItemCallback(HomeFragment fragment) {
        this.fragment = fragment;
        this.position = HomeFragment.getSelectedPosition(fragment);
    }

    @Override
    public void onSuccess(Void data, String url, String message) {
        // The selected position is read when the request is sent, so a row tapped before the
        // reply arrives is not the one removed.
        HomeFragment.getAdapter(fragment).remove(position);
    }
}
