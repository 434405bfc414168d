package com.umeng.message;

public interface IUmengRegisterCallback {
}
