/*
 * Fixed build constants: package id, build type, channel, version code and name, plus flags that
 * keep debug mode and profiling switched off.
 */
package app.config;

/**
 * 应用程序的配置类。
 */
public final class AppConfig {
    /**
     * 是否是调试模式
     */
    public static final boolean isDebug = false;
    public static final String applicationId = "com.example.locator";
    public static final String buildType = "release";
    public static final String channel = "Default_Channel";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.1";

    public static final boolean isProfiling = false;
}
