// Stand-in for XXPermissions' OnPermission (not served by any registry): receives the granted and the denied permissions of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all permissions are granted; isAll is true when every requested one is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions are denied; quick is true when one of them can no longer be asked for. */
    void noPermission(List<String> denied, boolean quick);
}
