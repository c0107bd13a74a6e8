/*
 * Applies a successful rename of a care person to the item shown in CarePeopleActivity's list.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.CarePeopleActivity;

public class CarePeopleRenameCallBack extends NetSimpleCallBack<Void> {

    public final CarePeopleActivity activity;
    public final String name;

    public CarePeopleRenameCallBack(CarePeopleActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(Void data, String code, String message) {
        // Changes the bean in place at the clicked position, then refreshes the whole list so the
        // new name is drawn.
        CarePeopleActivity.getFriendAdapter(activity).getData().get(CarePeopleActivity.getClickedPosition(activity)).setName(name);
        CarePeopleActivity.getFriendAdapter(activity).notifyDataSetChanged();
    }
}
