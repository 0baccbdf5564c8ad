/*
 * Bundles the requested permissions with optional per-permission, mixed-result and all-granted
 * callbacks.
 */
package permission

class PermissionRequestData(
    val permissions: List<String>,
    val onEachCallback: ((PermissionBean) -> Unit)?,
    val onResultCallback: ((acceptList: List<PermissionBean>, rejectList: List<PermissionBean>) -> Unit)?,
    val allGrantedCallback: (() -> Unit)?
)
