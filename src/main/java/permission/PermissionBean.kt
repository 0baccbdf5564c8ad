/*
 * Holds one permission's name, whether it was granted, and whether a rationale should be shown.
 */
package permission

data class PermissionBean(private val name: String, val accept: Boolean = false, private val shouldShowRequest: Boolean = false)
