/*
 * RxJava consumer that ignores the emitted Integer and calls onEvent on the owner's app for every
 * emission.
 */
package com.nj.baijiayun.module_public;

import io.reactivex.functions.Consumer;

class IntegerConsumer
implements Consumer<Integer> {
    final AppCallback owner;

    IntegerConsumer(AppCallback callback) {
        this.owner = callback;
    }

    @Override
    public void accept(Integer n) throws Exception {
        this.owner.app.onEvent();
    }
}
