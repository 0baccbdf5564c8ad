package app.activityresult;

import java.util.List;

/**
 * Result of a submitted ResultOptions. Declared in Java so implementers may take the list as
 * List or MutableList.
 */
public interface PermissionCallback {
    /**
     * Receives the picked paths.
     */
    void onDenied(List<String> permissions);

    void onCancel();
}
