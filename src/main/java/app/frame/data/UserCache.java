package app.frame.data;

import com.dallavex.frame.mylibrary.utils.SpUtils;

/** The stored data of the signed-in user. */
public class UserCache {

    /** Forgets everything of the default store (uid, level, exptime, headpic, serviceId, entityName). */
    public static void clear() {
        SpUtils.getInstance().clear();
    }
}
