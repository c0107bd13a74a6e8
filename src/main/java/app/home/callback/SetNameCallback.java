/*
 * After the server accepts a rename, writes the new name into the selected row's item and redraws
 * the HomeFragment list.
 */
package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.HomeFragment;

/**
 * 设置列表项名称
 */
public class SetNameCallback extends NetSimpleCallBack<Void> {
    public final HomeFragment fragment;
    public final String name;
    /**
     * The row being renamed, read when the request is sent.
     */
    public final int position;

    public SetNameCallback(HomeFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
        this.position = HomeFragment.getSelectedPosition(fragment);
    }

    @Override
    public void onSuccess(Void data, String url, String message) {
        // The item object is changed in place, so the adapter gets no signal of its own. The
        // position must still be in range of the adapter's data, or get throws.
        HomeFragment.getAdapter(fragment)
                .getData()
                .get(position)
                .setName(name);
        // A full notifyDataSetChanged makes the list rebind and show the new name.
        HomeFragment.getAdapter(fragment).notifyDataSetChanged();
    }

}
