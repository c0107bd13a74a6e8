/*
 * After the server accepts a new name, shows it in the fragment's tvName view.
 */
package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.ThreeFragment;

/**
 * 设置名称
 */
public class SetTvNameCallback extends NetSimpleCallBack<Void> {
    public final ThreeFragment fragment;
    public final String name;

    public SetTvNameCallback(ThreeFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onSuccess(Void data, String url, String message) {
        fragment.tvName.setText(name);
    }
}
