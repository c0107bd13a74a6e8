/*
 * Both readers open the SpUtils file named by FILE on each call and return "" when nothing is
 * stored. getTime turns the stored millisecond time into seconds before DateUtils formats it.
 */
package shared.frame.library.core.util;

import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;

/** The own last location as the location service stores it in "user_loc_file". */
public class LocationUtils {
    public static final String FILE = "user_loc_file";

    /** Time of the last location, "yyyy-MM-dd HH:mm:ss"; "" when none is stored. */
    public static String getTime() {
        long millis = SpUtils.getInstance(FILE).get("user_loc_time", 0L);
        // Zero or negative, including the 0L default for a missing key, means no location.
        if (millis <= 0) return "";
        // Integer division drops the milliseconds, e.g. 1700000000123 becomes "1700000000" before
        // formatting.
        return DateUtils.format(String.valueOf(millis / 1000), "yyyy-MM-dd HH:mm:ss");
    }

    /** Address of the last location; "" when none is stored. */
    public static String getAddress() {
        return SpUtils.getInstance(FILE).get("user_loc_address", "");
    }
}
