package app.activityresult

interface PermissionCallback {
    fun onGranted()
    /**
     * By type, both the list and its entries may be null.
     */
    fun onDenied(permissions: List<String?>?)
}
