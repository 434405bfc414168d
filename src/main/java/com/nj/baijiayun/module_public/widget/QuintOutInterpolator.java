/*
 * Quintic ease-out curve: f(v) = (v − 1)^5 + 1, so f(0)=0 and f(1)=1.
 */
package com.nj.baijiayun.module_public.widget;

import android.view.animation.Interpolator;

final class QuintOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float v) {
        return (v -= 1) * v * v * v * v + 1;
    }
}
