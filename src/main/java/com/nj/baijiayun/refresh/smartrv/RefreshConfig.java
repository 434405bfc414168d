/*
 * Holds, for the whole process, the default ExtraConfig that NxRefreshView applies when it is
 * constructed, so configure must run before views are created for it to take effect.
 */
package com.nj.baijiayun.refresh.smartrv;

import com.nj.baijiayun.refresh.smartrv.a.DefaultExtraConfig;

public class RefreshConfig {
    private DefaultExtraConfig extraConfig;
    private static volatile RefreshConfig INSTANCE;
    /**
     * RefreshProxy builds its refresh layout only when this reads 1.
     */
    private int state = 1;

    private RefreshConfig() {
    }

    static RefreshConfig getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (INSTANCE == null) {
            synchronized (RefreshConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RefreshConfig();
                }
            }
        }
        return INSTANCE;
    }

    DefaultExtraConfig getExtraConfig() {
        return extraConfig;
    }

    int getState() {
        return state;
    }

    private void setExtraConfig(DefaultExtraConfig defaultExtraConfig) {
        this.extraConfig = defaultExtraConfig;
    }

    public static RefreshConfig configure(DefaultExtraConfig defaultExtraConfig) {
        RefreshConfig instance = getInstance();
        instance.setExtraConfig(defaultExtraConfig);
        return INSTANCE;
    }
}
