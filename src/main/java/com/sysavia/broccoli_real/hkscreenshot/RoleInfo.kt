/*
 * Mutable data holder for a role's ID and name plus its server's ID and name.
 */
package com.sysavia.broccoli_real.hkscreenshot

data class RoleInfo(
    var roleId: String,
    var roleName: String,
    var serverId: String,
    var serverName: String,
)
