/*
 * Holds one boolean flag, false until set; setEnabled returns the same instance so calls can
 * chain.
 */
package com.nj.baijiayun.module_public.config;

public class FlagConfig {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public FlagConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
