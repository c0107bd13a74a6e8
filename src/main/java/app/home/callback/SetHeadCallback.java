/*
 * After the server accepts a new avatar, shows that same local image file in the fragment's
 * mineHead view.
 */
package app.home.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.ThreeFragment;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.io.File;

/**
 * 设置头像
 */
public class SetHeadCallback extends NetSimpleCallBack<Void> {
    public final ThreeFragment fragment;
    public final String path;

    public SetHeadCallback(ThreeFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onSuccess(Void data, String url, String message) {
        // The image is read from the local path given at construction, not from the reply, so the
        // file must still exist when the reply arrives.
        ImageLoader.loadImage(ThreeFragment.contextOf(fragment), fragment.mineHead, new File(path));
    }
}
