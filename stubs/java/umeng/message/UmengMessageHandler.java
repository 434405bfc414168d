package com.umeng.message;

public class UmengMessageHandler {
}
