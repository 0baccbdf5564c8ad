package app.lib.miot.auth;

import android.util.Log;

/**
 * Stand-in for the outside account service's sign-in client, which can't be had here. A plain
 * stand-in: this app holds no session of that service, so logout only records that it was asked.
 */
public final class MiotAuthorize {

    private MiotAuthorize() {
    }

    public static void logout() {
        Log.i("MiotAuthorize", "logout (stand-in: no outside session held)");
    }
}
