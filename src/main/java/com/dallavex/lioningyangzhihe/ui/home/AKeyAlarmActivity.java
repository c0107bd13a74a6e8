/*
 * Manages a list of emergency contacts and a one-tap alarm. mPresenter.loadData() fills the list
 * through onSuccess. The add popup sends a name and phone to addAlarmUser. A child click on a row
 * records selectedPosition and opens a confirm dialog, whose listener deletes that contact on the
 * server and removes it from the adapter. The alarm button calls sendAlarm and shows the server
 * message as a toast.
 */
package com.dallavex.lioningyangzhihe.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.AkeyAlarmBean;
import com.dallavex.frame.mylibrary.decoration.DividerItemDecoration;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.ContactsAdapter;

import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.presenter.user.AlarmPresenter;
import app.alarm.callback.AKeyAlarmCallBack;
import app.alarm.callback.AKeyAlarmErrorCallBack;
import app.popup.EmergencyContactPopup;

import java.io.Serializable;
import java.util.ArrayList;

public class AKeyAlarmActivity extends BaseActivity<AlarmPresenter> {
    @BindView(R.id.rv_name)
    public RecyclerView rv_name;

    /**
     * Starts empty, so the empty view set in initView shows until data arrives.
     */
    public ContactsAdapter contactsAdapter = new ContactsAdapter(new ArrayList<>());
    //添加联系人弹窗
    public EmergencyContactPopup addUserDialog;
    public ConfirmDialog deleteDialog;

    /**
     * Written by the row child-click listener and read by the confirm listener, so it always
     * refers to the row tapped just before the dialog opened.
     */
    public int selectedPosition; //选中的点位

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        // Unlike the unlock screen, no back button is shown here.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_key_alarm;
    }

    @Override
    public String getTitleText() {
        return "一键报警";
    }

    @OnClick({R.id.btn_contacts,R.id.btn_alarm})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()){
            case R.id.btn_contacts:
                // Both buttons act only when InviteUtils.checkLogin returns true; otherwise the
                // click does nothing here.
                if (InviteUtils.checkLogin(mContext)){
                    addUserDialog.show();
                }
                break;
            case R.id.btn_alarm:
                if (InviteUtils.checkLogin(mContext)){
                    OkGoUtils.getInstance().sendAlarm(mContext, new NetSimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data, String url, String msg) {
                            // Only success is handled in this callback; it shows the message text
                            // from the server.
                            ToastUtils.showToast(AKeyAlarmActivity.this.mContext,msg);
                        }
                    });
                }
                break;
        }
    }

    private View createEmptyView() {
        // The parent supplies layout params, and attachToRoot is false because the adapter adds
        // the view itself.
        return getLayoutInflater().inflate(R.layout.empty_no_contacts, (ViewGroup) rv_name.getParent(), false);
    }

    @Override
    public void initView() {
        rv_name.setLayoutManager(new LinearLayoutManager(mContext));
        rv_name.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv_name.setAdapter(contactsAdapter);
        contactsAdapter.setEmptyView(createEmptyView());

        addUserDialog = new EmergencyContactPopup(mContext);
        addUserDialog.setListener((name, phone) -> {
            // Name and phone go into the request arguments in that order.
            OkGoUtils.getInstance().addAlarmUser(mContext,new AKeyAlarmCallBack(this),new Serializable[]{name,phone});
        });

        deleteDialog = new ConfirmDialog(mContext);
        deleteDialog.setOnConfirmListener(() -> {
            // The id is read before remove, because remove shifts later rows and would make
            // selectedPosition point at a different contact.
            OkGoUtils.getInstance().delAlarmUser(mContext,new AKeyAlarmErrorCallBack(this),new Integer[]{contactsAdapter.getData().get(selectedPosition).getId()});
            contactsAdapter.remove(selectedPosition);
        });

        // Only clicks on child views that the adapter registers land here; a plain row click does
        // not open the dialog.
        contactsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPosition = position;
            deleteDialog.show("确认删除该联系人？");
        });
        mPresenter.loadData();
    }

    @Override
    public AlarmPresenter createPresenter() {
        return new AlarmPresenter(mContext);
    }

    @Override
    public <T> void onSuccess(T data, String url, String msg) {
        super.onSuccess(data, url, msg);
        // Replaces the whole list; an empty list brings back the empty view.
        contactsAdapter.setNewData(((AkeyAlarmBean)data).getList());
    }

    /**
     * Context for callbacks that hold only the activity.
     */
    public static Context getAlarmDialogContext(AKeyAlarmActivity activity) {
        return activity.mContext;
    }
}
