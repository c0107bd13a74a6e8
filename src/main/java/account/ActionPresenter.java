/*
 * Declares a presenter with no members of its own, so all requests and result handling come from
 * PageListPresenter.
 */
package account;

import android.content.Context;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class ActionPresenter extends PageListPresenter<ResultCallback, Void> {

    public ActionPresenter(Context context) {
        super(context);
    }
}
