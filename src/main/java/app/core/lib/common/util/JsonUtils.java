/*
 * Groups the cared-for people by their trace service id and wraps each group in a JSONObject. A
 * LinkedHashMap collects the groups, so the result keeps the order in which each id first appears.
 */
package app.core.lib.common.util;

import com.dallavex.frame.mylibrary.bean.HomeBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Groups of the cared-for list. */
public class JsonUtils {

    /**
     * One JSONObject per trace service id, in order of first appearance:
     * {key: the service id (String), "data": the java.util.List of the people under it}.
     * get("data") returns that List itself.
     */
    public static List<JSONObject> toJsonList(List<HomeBean.ListBean> list, String key) {
        // Example: items a, b, c with sids 7, 3, 7 give the groups 7 → [a, c] and 3 → [b], in that
        // order.
        Map<String, List<HomeBean.ListBean>> groups = new LinkedHashMap<>();
        // A null list gives an empty result.
        if (list != null) {
            for (HomeBean.ListBean item : list) {
                // The id is turned into a String, so ids that print alike fall into the same
                // group.
                String sid = String.valueOf(item.getBaidu_sid());
                List<HomeBean.ListBean> group = groups.get(sid);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(sid, group);
                }
                group.add(item);
            }
        }
        List<JSONObject> result = new ArrayList<>();
        for (Map.Entry<String, List<HomeBean.ListBean>> entry : groups.entrySet()) {
            try {
                result.add(new JSONObject().put(key, entry.getKey()).put("data", entry.getValue()));
            } catch (JSONException e) {
                // Only a null key can make put fail here, since the values are a String and a
                // List; the error is rethrown unchecked.
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }
}
