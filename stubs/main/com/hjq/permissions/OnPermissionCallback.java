// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the answer to a
// permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the requested permissions that are granted (possibly none)
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);
}
