package d.i.b;

import android.app.Application;
import android.util.Log;

/**
 * Plain stand-in for an outside SDK's pre-initialisation that SplashActivity runs once the user has
 * agreed to the terms. The SDK itself is unidentified and can't be had; this logs that it ran,
 * nothing more.
 */
public final class a {

    private a() {
    }

    public static void a(Application app, String id, String key, String ch) {
        Log.i("SdkPreInit", "pre-init for " + app.getPackageName() + ", channel " + ch);
    }
}

