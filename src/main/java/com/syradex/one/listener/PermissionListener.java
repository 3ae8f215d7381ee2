/*
 * Result callbacks for a permission request: onGranted, or onDenied with the list of refused
 * permissions.
 */
package com.syradex.one.listener;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedList);
}
