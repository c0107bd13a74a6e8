/*
 * Clears the signed-in user's stored data by running the same logout routine as signing out.
 */
package app.frame.data;

import core.app.frame.lib.account.LogoutUtils;

/** The stored data of the signed-in user. */
public class UserCache {

    /** Forgets the stored login, as signing out does. */
    public static void clear() {
        LogoutUtils.logout();
    }
}
