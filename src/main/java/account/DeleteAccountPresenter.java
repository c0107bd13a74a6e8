/*
 * Deletes the current account and then sends the user to the login screen. setUp sends the delete
 * request with this presenter as its callback. On success, onSuccess runs the base handling, shows
 * the server message, clears UserCache, opens login and finishes the current screen.
 */
package account;

import android.app.Activity;
import android.content.Context;

import app.frame.data.UserCache;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class DeleteAccountPresenter extends PageListPresenter<ResultCallback, Void> {
    public DeleteAccountPresenter(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Void data, String code, String msg) {
        super.onSuccess(data, code, msg);
        ToastUtils.showToast(context, msg);
        UserCache.clear();
        // The finish call after this casts context to Activity, so this presenter must be built
        // with an Activity, or that cast throws.
        IntentHelper.toLogin(context);
        ((Activity) context).finish();
    }

    @Override
    public void setUp() {
        netClient.deleteMyself(context, this);
    }
}
