/*
 * Removes each login key from the default SpUtils store one by one. Keys kept in other SpUtils
 * files, such as the stored location in LocationUtils.FILE, are left as they are.
 */
package core.app.frame.lib.account;

import com.dallavex.frame.mylibrary.utils.SpUtils;

/** Signing out on this device. */
public class LogoutUtils {

    /** Drops the stored login (uid, level, exptime, headpic, serviceId, entityName). */
    public static void logout() {
        SpUtils sp = SpUtils.getInstance();
        sp.remove("uid");
        sp.remove("level");
        sp.remove("exptime");
        sp.remove("headpic");
        sp.remove("serviceId");
        sp.remove("entityName");
    }
}
