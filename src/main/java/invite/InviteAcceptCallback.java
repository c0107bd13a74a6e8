package invite;

import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.adapter.MsgAdapter;

import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

/**
 * Handles the answer to accepting a friend invite.
 */
public class InviteAcceptCallback extends NetSimpleCallBack<MsgBean> {
    public final InvitePresenter presenter;
    /**
     * The row confirmed when the request was sent; a later tap on another row moves the
     * presenter's selectedPosition, not this.
     */
    public final int position;

    public InviteAcceptCallback(InvitePresenter presenter) {
        this.presenter = presenter;
        this.position = presenter.selectedPosition;
    }

    @Override
    public void onSuccess(MsgBean bean, String code, String msg) {
        ToastUtils.showToast(presenter.context, msg);
        EventBus.post("rx_refresh_home");
        ((MsgAdapter) presenter.adapter).getData().get(position).setState(9);
        presenter.adapter.notifyDataSetChanged();
    }
}
