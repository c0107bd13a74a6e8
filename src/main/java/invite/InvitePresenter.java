/*
 * Shows a paged list of invitation messages and lets the user accept one through a confirmation
 * dialog. setUp wires three parts: the dialog's confirm action, the paged refresh request and the
 * row-child tap that records selectedPosition and opens the dialog. Confirming sends the accept
 * request with an InviteAcceptCallback that captures that position. Each page result is passed to
 * applyPageData.
 */
package invite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.adapter.MsgAdapter;

import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class InvitePresenter extends PageListPresenter<ResultCallback, MsgBean> {
    /**
     * Set only by the row-child tap handler and read when the dialog is confirmed. It is 0 until
     * the first tap.
     */
    public int selectedPosition;
    public ConfirmDialog dialog;

    public InvitePresenter(Context context, MaterialSmoothRefreshLayout materialSmoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, materialSmoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void setUp() {
        dialog = new ConfirmDialog(context);
        // The message id is looked up at confirm time from selectedPosition. The callback also
        // copies that position when it is built, so it updates the confirmed row.
        dialog.setOnConfirmListener(() -> OkGoUtils.getInstance()
                .acceptInviteFriend(context, new InviteAcceptCallback(this), ((MsgAdapter) adapter).getData().get(selectedPosition).getId()));
        // Each load requests the "normal" message list for the current pageIndex kept by the base
        // class.
        setRefreshListener(() -> netClient.getAlarmList(context, this, "normal", pageIndex));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            selectedPosition = position;
            dialog.show("提示", "同意好友邀请将双方共享位置，您也可以随时解除关系！是否同意接受邀请？", "同意");
        });
    }

    @Override
    public void onSuccess(MsgBean bean, String code, String msg) {
        super.onSuccess(bean, code, msg);
        // Hands the page's items and the last-page flag to the base, which decides whether to
        // append and whether more pages remain.
        applyPageData(bean.getList(), bean.getLastepage());
    }
}
