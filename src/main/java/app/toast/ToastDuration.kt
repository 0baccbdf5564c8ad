/*
 * Fixed display times in milliseconds, which ToastHelper.show adds to its start time.
 */
package app.toast

enum class ToastDuration(val durationMs: Long) {
    SHOW_SHORT(2000),
    SHOW_LONG(3500)
}
