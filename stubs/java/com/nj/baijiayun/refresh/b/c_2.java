package com.nj.baijiayun.refresh.b;

public class c_2 {
}
