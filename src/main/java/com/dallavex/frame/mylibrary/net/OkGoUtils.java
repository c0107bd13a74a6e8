/*
 * Each endpoint method is one call of post, which builds the form, tags the request with the
 * context and enqueues it on the shared OkHttp client. The reply arrives on an OkHttp worker
 * thread, where onResponse reads the body and handleReply parses it, using beanType to learn from
 * the callback's class what Gson should build. deliver then moves to the main looper and calls
 * onSuccess or onError there. Transport failures, non-2xx statuses and unreadable replies all end
 * in onError with one of the two fixed messages; a well-formed reply whose code is not 1 ends in
 * onError with the server's msg.
 */
package com.dallavex.frame.mylibrary.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's backend client. Every call is a form POST to HttpCode.BASE_URL + path carrying "uid"
 * (the stored login) and the call's own fields, given positionally in the order each method's
 * comment names them. The reply {"code","msg","data"} (code 1 = success) is parsed with Gson into
 * the bean type the callback declares as NetSimpleCallBack's type argument (Void = no data).
 * The parameter types follow the call sites (String[], Serializable[], Integer[] arrays pass as the
 * varargs array; login/loginForPass take the presenter's own varargs array as it is).
 * Callbacks always run on the main thread; the second argument of onSuccess/onError is the path.
 */
public class OkGoUtils {

    /** Connection failure; BaseLazyFragment.showError knows this exact text. */
    public static final String MSG_CONNECT_FAILED = "无法连接到服务器(1,-1),请检查你的网络或稍后重试";
    /** Reply that is not the expected JSON; BaseLazyFragment.showError knows this exact text. */
    public static final String MSG_PARSE_FAILED = "服务器数据解析异常";

    /**
     * volatile, together with the second null check inside the lock, makes other threads see a
     * fully built instance rather than a half-constructed one.
     */
    private static volatile OkGoUtils instance;

    /**
     * Connecting gives up after 10 seconds and each read after 20; a timeout surfaces as an
     * IOException and so as MSG_CONNECT_FAILED.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    /**
     * Keyed by callback class and filled from OkHttp worker threads, hence a concurrent map; it
     * never receives null, because beanType falls back to Object first.
     */
    private final Map<Class<?>, Type> typeCache = new ConcurrentHashMap<>();

    public static OkGoUtils getInstance() {
        if (instance == null) {
            synchronized (OkGoUtils.class) {
                if (instance == null) {
                    instance = new OkGoUtils();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- index/

    /** index/getIndex → HomeBean (alarm, userinfo, link, share). */
    public void getIndex(Context context, NetSimpleCallBack<?> callback, Object... params) {
        // No field names are passed, so only uid is sent and any params are dropped; the same
        // holds for every call here that names no fields.
        post(context, callback, "index/getIndex", params);
    }

    /** index/getMyheartUser: page → HomeBean with heart_list (10 a page, lastepage 1 = last). */
    public void getMyheartUser(Context context, NetSimpleCallBack<?> callback, Object... params) {
        // Values map to names by position: params[0] is sent as page, and a call with no params
        // sends page empty.
        post(context, callback, "index/getMyheartUser", params, "page");
    }

    /** index/setMyheartUserNickname: name, id (the cared-for row's id) → Void. */
    public void setMyheartUserNickname(Context context, NetSimpleCallBack<?> callback, Object... params) {
        // Swapping the two values sends each one under the other's name.
        post(context, callback, "index/setMyheartUserNickname", params, "name", "id");
    }

    /** index/deleteFriend: id (the cared-for row's id; ends the relation both ways) → Void. */
    public void deleteFriend(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "index/deleteFriend", params, "id");
    }

    /** index/getAboutUs → AboutUsBean. */
    public void getAboutUs(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "index/getAboutUs", params);
    }

    /** index/getVersion → VersionBean (the newest version and its download page). */
    public void getVersion(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "index/getVersion", params);
    }

    // ---------------------------------------------------------------- user/: account

    /** user/getverification: phone, type ("user_login", "user_regist") → CodeBean. */
    public void user_getverification(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getverification", params, "phone", "type");
    }

    /** user/login: phone, code, verify_list (optional) → UserBean; a new phone gets an account. */
    public void login(Context context, NetSimpleCallBack<?> callback, Object[] params) {
        // This takes an array, not varargs; given only phone and code, verify_list is sent empty
        // rather than left off.
        post(context, callback, "user/login", params, "phone", "code", "verify_list");
    }

    /** user/loginForPass: phone, password → UserBean. */
    public void loginForPass(Context context, NetSimpleCallBack<?> callback, Object[] params) {
        post(context, callback, "user/loginForPass", params, "phone", "password");
    }

    /** user/register: phone, code, password → UserBean (signed in). */
    public void register(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/register", params, "phone", "code", "password");
    }

    /** user/getUserCenter → UserInfoBean (userinfo, link, share); works logged out too. */
    public void getUserCenter(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getUserCenter", params);
    }

    /** user/setUserInfo: field ("nickname"/"headpic"), nickname, headpic (Base64 image), extra1, extra2 → Void. */
    public void setUserInfo(Context context, NetSimpleCallBack<?> callback, String... params) {
        // All five names are always sent, so setting only the nickname still posts headpic, extra1
        // and extra2, each empty when the array is shorter.
        post(context, callback, "user/setUserInfo", params, "field", "nickname", "headpic", "extra1", "extra2");
    }

    /** user/setMonthly: monthly ("1" on, "-1" off) → Void. */
    public void setMonthly(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/setMonthly", params, "monthly");
    }

    /** user/deleteMyself → Void. */
    public void deleteMyself(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/deleteMyself", params);
    }

    // ---------------------------------------------------------------- user/: friends and invites

    /** user/getAppInviteUser: phone → InviteUserBean (friendid empty when not registered). */
    public void getAppInviteUser(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/getAppInviteUser", params, "phone");
    }

    /** user/InviteFriend: friendid → Void. */
    public void InviteFriend(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/InviteFriend", params, "friendid");
    }

    /** user/acceptInviteFriend: id (the invite's id) → MsgBean. */
    public void acceptInviteFriend(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/acceptInviteFriend", params, "id");
    }

    /** user/getAlarmList: type ("normal"), page → MsgBean (invites, 10 a page). */
    public void getAlarmList(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getAlarmList", params, "type", "page");
    }

    // ---------------------------------------------------------------- user/: one-key alarm

    /** user/userAlarmList → AkeyAlarmBean. */
    public void userAlarmList(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/userAlarmList", params);
    }

    /** user/addAlarmUser: tel, type (1 friend, 2 family) → Void. */
    public void addAlarmUser(Context context, NetSimpleCallBack<?> callback, Serializable... params) {
        // Serializable... lets a String tel and an Integer type travel in one array;
        // String.valueOf turns type 2 into "2".
        post(context, callback, "user/addAlarmUser", params, "tel", "type");
    }

    /** user/delAlarmUser: id → Void. */
    public void delAlarmUser(Context context, NetSimpleCallBack<?> callback, Integer... params) {
        post(context, callback, "user/delAlarmUser", params, "id");
    }

    /** user/sendAlarm → Void. */
    public void sendAlarm(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/sendAlarm", params);
    }

    // ---------------------------------------------------------------- user/: reminders

    /** user/getMyuserremind → List&lt;TwoTipsBean&gt; (the reminder categories). */
    public void getMyuserremind(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getMyuserremind", params);
    }

    /** user/userRemindicon → List&lt;RemindLogoBean&gt;. */
    public void userRemindicon(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/userRemindicon", params);
    }

    /** user/adduserRemind: name, icon → Void (a new category). */
    public void adduserRemind(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/adduserRemind", params, "name", "icon");
    }

    /** user/deluserRemind: id (category) → List&lt;RemindBean&gt; (empty). */
    public void deluserRemind(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/deluserRemind", params, "id");
    }

    /** user/getuserRemindList: remind_id (category) → List&lt;RemindBean&gt;. */
    public void getuserRemindList(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getuserRemindList", params, "remind_id");
    }

    /** user/adduserRemindList: heart_uid, type (0/1), remind_id (category), time ("HH:mm") → Void. */
    public void adduserRemindList(Context context, NetSimpleCallBack<?> callback, Serializable... params) {
        // Example: values ("12", 1, "3", "08:30") post heart_uid=12, type=1, remind_id=3 and
        // time=08:30 next to uid.
        post(context, callback, "user/adduserRemindList", params, "heart_uid", "type", "remind_id", "time");
    }

    /** user/delUserremindlist: id (reminder) → Void. */
    public void delUserremindlist(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/delUserremindlist", params, "id");
    }

    // ---------------------------------------------------------------- user/: power alarms, appointments

    /** user/getPowerAlarmList → List&lt;PositionAppointBean&gt;. */
    public void getPowerAlarmList(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getPowerAlarmList", params);
    }

    /** user/addPowerAlarm: heart_uid, power (10..50) → Void. */
    public void addPowerAlarm(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/addPowerAlarm", params, "heart_uid", "power");
    }

    /** user/delPowerAlarm: id → Void. */
    public void delPowerAlarm(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "user/delPowerAlarm", params, "id");
    }

    /** user/getPointappointmentlist → List&lt;PositionAppointBean&gt;. */
    public void getPointappointmentlist(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/getPointappointmentlist", params);
    }

    /** user/addPointAppointment: heart_uid, name, mode ("1/2/3"), address, pointid (fence id) → Void. */
    public void addPointAppointment(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/addPointAppointment", params, "heart_uid", "name", "mode", "address", "pointid");
    }

    /** user/delPointAppointment: id → Void. */
    public void delPointAppointment(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "user/delPointAppointment", params, "id");
    }

    // ---------------------------------------------------------------- pay/

    /** pay/getPayInfo → PayInfoBean. */
    public void getPayInfo(Context context, NetSimpleCallBack<?> callback, Object... params) {
        post(context, callback, "pay/getPayInfo", params);
    }

    /** pay/getPaySkInfo: pay_type ("weixin"/"alipay"), price_id → PayBean (a new order). */
    public void getPaySkInfo(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "pay/getPaySkInfo", params, "pay_type", "price_id");
    }

    /** pay/getFsPayStatus: order_no → Void (success only once paid). */
    public void getFsPayStatus(Context context, NetSimpleCallBack<?> callback, String... params) {
        post(context, callback, "pay/getFsPayStatus", params, "order_no");
    }

    // ---------------------------------------------------------------- plumbing

    /** Cancels the requests started with this context; their callbacks are not called. */
    public void cancel(Context context) {
        // Matching is by identity on the request tag, so only calls started with this very Context
        // object are hit; both waiting and in-flight calls are scanned, and a cancelled call ends
        // in onFailure, where the isCanceled check drops it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
    }

    /** The one HTTP client of the app; ImageLoader fetches pictures with it too. */
    public OkHttpClient getClient() {
        // Sharing one client means one connection pool and one dispatcher, and cancel relies on
        // that dispatcher to find every tagged request.
        return client;
    }

    /**
     * Builds and enqueues one request. Each name takes the value at the same index; a null value,
     * or an index past the end of values, is sent as an empty string, and values beyond the last
     * name are ignored. For example, names ("phone", "type") with values {"a"} send phone=a and an
     * empty type.
     */
    private void post(Context context, final NetSimpleCallBack<?> callback, final String path, Object[] values, String... names) {
        FormBody.Builder form = new FormBody.Builder();
        // uid is read on every call, so a login or logout takes effect on the next request; a null
        // result is sent as an empty uid.
        String uid = SpUtils.getInstance().get("uid", "");
        form.add("uid", uid == null ? "" : uid);
        for (int i = 0; i < names.length; i++) {
            Object value = values != null && i < values.length ? values[i] : null;
            form.add(names[i], value == null ? "" : String.valueOf(value));
        }
        // The context becomes the request tag that cancel compares against; HttpCode.BASE_URL is
        // read at this moment.
        Request request = new Request.Builder()
                .url(HttpCode.BASE_URL + path)
                .post(form.build())
                .tag(context)
                .build();
        // enqueue returns at once; OkHttp runs the call on its own thread and calls onFailure or
        // onResponse there, never on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call stopped by cancel also lands here, and isCanceled keeps it from reaching
                // the callback.
                if (!call.isCanceled()) deliver(callback, false, null, path, MSG_CONNECT_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A non-2xx HTTP status is reported with the same text as a network failure,
                    // and the body is not read.
                    if (!response.isSuccessful()) {
                        deliver(callback, false, null, path, MSG_CONNECT_FAILED);
                        return;
                    }
                    // string() reads the whole body into memory; an IOException part way through
                    // counts as a connection failure.
                    body = response.body().string();
                } catch (IOException e) {
                    if (!call.isCanceled()) deliver(callback, false, null, path, MSG_CONNECT_FAILED);
                    return;
                } finally {
                    // This runs on every path, including the early returns above, so the response
                    // is always released.
                    response.close();
                }
                // Without a callback there is nothing to parse into, so the body is dropped here.
                if (callback == null) return;
                handleReply(callback, path, body);
            }
        });
    }

    /**
     * Parses the reply on the worker thread and hands exactly one outcome to deliver. With a
     * NetSimpleCallBack<VersionBean>, {"code":1,"msg":"m","data":{...}} gives onSuccess(the
     * VersionBean, path, "m"), while {"code":0,"msg":"m"} gives onError(path, "m") and data is
     * never parsed.
     */
    private void handleReply(NetSimpleCallBack<?> callback, String path, String body) {
        int code;
        String msg;
        Object data = null;
        try {
            // A body that is not a JSON object makes parseString or getAsJsonObject throw, and the
            // catch below turns that into MSG_PARSE_FAILED.
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            // A missing code yields null and so a NullPointerException, and a non-numeric one
            // makes getAsInt throw; both count as a parse failure.
            code = root.get("code").getAsInt();
            JsonElement msgElement = root.get("msg");
            // A missing or null msg becomes an empty string, so a parsed reply never hands the
            // callback a null msg.
            msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
            Type type = beanType(callback.getClass());
            JsonElement dataElement = root.get("data");
            // data is parsed only on success, only for a non-Void type and only when present; in
            // every other case onSuccess gets null. When beanType found Object, Gson builds its
            // generic maps, lists and doubles.
            if (code == 1 && type != Void.class && dataElement != null && !dataElement.isJsonNull()) {
                data = gson.fromJson(dataElement, type);
            }
        } catch (RuntimeException e) {
            deliver(callback, false, null, path, MSG_PARSE_FAILED);
            return;
        }
        deliver(callback, code == 1, data, path, msg);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(NetSimpleCallBack<?> callback, boolean success, Object data, String path, String msg) {
        // Every delivery path passes through here, so a null callback is dropped in one place.
        if (callback == null) return;
        // Generics are erased at run time, so this cast only satisfies the compiler; data arrives
        // as whatever Gson built.
        final NetSimpleCallBack<Object> cb = (NetSimpleCallBack<Object>) callback;
        // Posting to the main looper runs the callback there, always later than this call, even
        // though deliver is called on an OkHttp thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                cb.onSuccess(data, path, msg);
            } else {
                cb.onError(path, msg);
            }
        });
    }

    /**
     * The type argument of NetSimpleCallBack as seen from cls, found by walking the generic
     * superclasses (e.g. HeartListPresenter → PageListPresenter&lt;T, K&gt; → NetSimpleCallBack&lt;K&gt;).
     * Object when it is left open.
     */
    Type beanType(Class<?> cls) {
        // Results are cached per concrete class, so the reflection walk runs once for each
        // callback class; every anonymous callback class is its own key.
        Type cached = typeCache.get(cls);
        if (cached != null) return cached;
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = cls;
        // Climbs one superclass per step, with bound mapping the type variables of the class just
        // reached. For A extends B<String> and B<K> extends NetSimpleCallBack<List<K>>: the first
        // step gives {K → String} with c = B, the second resolves List<K> to List<String> and
        // gives {T → List<String>}, and the loop stops at NetSimpleCallBack.
        while (c != null && c != NetSimpleCallBack.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                // For a superclass type, getRawType returns its Class, which this cast relies on.
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                // Each argument is resolved against the previous level's bindings before the old
                // map is replaced, so a variable passed up several levels keeps its concrete type.
                for (int i = 0; i < vars.length; i++) {
                    next.put(vars[i], resolve(args[i], bound));
                }
                bound = next;
                c = raw;
            } else {
                // A raw superclass, such as extends B with no arguments, drops all bindings, so
                // B's own variables later resolve to Object.
                bound = new HashMap<>();
                c = (Class<?>) sup;
            }
        }
        // c is null only when the walk passed Object without meeting NetSimpleCallBack; in that
        // case, or when T stayed unbound, the type becomes Object.
        Type type = c == null ? null : bound.get(NetSimpleCallBack.class.getTypeParameters()[0]);
        if (type == null) type = Object.class;
        typeCache.put(cls, type);
        return type;
    }

    /**
     * Replaces the type variables inside t with their bindings, recursing through parameterized,
     * wildcard and array types; an unbound variable becomes Object.
     */
    private static Type resolve(Type t, Map<TypeVariable<?>, Type> bound) {
        if (t instanceof TypeVariable) {
            Type b = bound.get(t);
            return b == null ? Object.class : b;
        }
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) args[i] = resolve(args[i], bound);
            // The type is rebuilt through TypeToken so Gson gets concrete arguments; e.g.
            // Map<String, K> with K bound to Integer becomes Map<String, Integer>.
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (t instanceof WildcardType) {
            // Only the upper bound is kept: ? extends Foo becomes Foo, and ? super Foo becomes
            // Object, its upper bound.
            return resolve(((WildcardType) t).getUpperBounds()[0], bound);
        }
        if (t instanceof GenericArrayType) {
            // A generic array such as K[] becomes an array of K's binding, e.g. String[].
            return TypeToken.getArray(resolve(((GenericArrayType) t).getGenericComponentType(), bound)).getType();
        }
        return t;
    }
}
