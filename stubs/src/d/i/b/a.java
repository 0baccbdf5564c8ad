package d.i.b;

import android.app.Application;
import android.util.Log;

/**
 * Plain stand-in for an outside SDK's pre-initialisation that SplashActivity runs once the user has
 * agreed to the terms. The SDK itself is unidentified and can't be had; this keeps the settings it
 * is given and logs that it ran, nothing more.
 */
public final class a {
    private static Application application;
    private static String appId;
    private static String appKey;
    private static String channel;

    private a() {
    }

    public static synchronized void a(Application app, String id, String key, String ch) {
        application = app;
        appId = id;
        appKey = key;
        channel = ch;
        Log.i("SdkPreInit", "pre-init for " + app.getPackageName() + ", channel " + ch);
    }
}

