package com.nj.baijiayun.refresh.a;

public interface i_2 {
}
