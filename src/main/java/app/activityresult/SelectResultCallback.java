package app.activityresult;

import java.util.List;

/**
 * Result of a submitted ResultOptions. Declared in Java so implementers may take the list as
 * List or MutableList.
 */
public interface SelectResultCallback {
    /**
     * Receives the picked paths.
     */
    void onResult(List<String> paths);

    void onCancel();
}
