/*
 * Holds the package-scoped permission name used for push messages.
 */
package app.config;

/**
 * 推送配置
 */
public final class PushConfig {

    public static final class JpushPermission {
        public static final String jpushMessage = "com.example.locator.permission.JPUSH_MESSAGE";
    }
}
