/*
 * Keeps one tenant name per thread; clear removes it so a reused pooled thread does not carry the
 * previous tenant.
 */
package com.solledex.DynamicWebsite.DB;

public class TenantContext {
    private static final ThreadLocal<String> CURRENT_TENANT = new ThreadLocal<>();

    public static void setCurrentTenant(String tenant) {
        CURRENT_TENANT.set(tenant);
    }

    public static String getCurrentTenant() {
        return CURRENT_TENANT.get();
    }

    public static void clear() {
        CURRENT_TENANT.remove();
    }
}
