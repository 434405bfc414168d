package com.umeng.message;

public class UmengNotificationClickHandler {
}
