/*
 * Applies a successful care-person removal to CarePeopleActivity's list adapter.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.CarePeopleActivity;

public class CarePeopleRemoveCallBack extends NetSimpleCallBack<Void> {
    public final CarePeopleActivity activity;
    public CarePeopleRemoveCallBack(CarePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data, String code, String message) {
        // The clicked position is read when the response arrives, so it must still point at the
        // removed row at that time.
        CarePeopleActivity.getFriendAdapter(activity).remove(CarePeopleActivity.getClickedPosition(activity));
    }
}
