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
        Map<String, List<HomeBean.ListBean>> groups = new LinkedHashMap<>();
        if (list != null) {
            for (HomeBean.ListBean item : list) {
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
            result.add(new Group(key, entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /** A JSONObject whose "data" is the raw List (org.json would otherwise be free to wrap it). */
    private static class Group extends JSONObject {
        private final List<HomeBean.ListBean> data;

        Group(String key, String sid, List<HomeBean.ListBean> data) {
            this.data = data;
            try {
                put(key, sid);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public Object get(String name) throws JSONException {
            return "data".equals(name) ? data : super.get(name);
        }

        @Override
        public Object opt(String name) {
            return "data".equals(name) ? data : super.opt(name);
        }

        @Override
        public boolean has(String name) {
            return "data".equals(name) || super.has(name);
        }
    }
}
