package com.nj.baijiayun.module_common.event;

/**
 * Posted on the EventBus when the server answers that the user must log in (again).
 */
public class LoginRequiredEvent {
}
