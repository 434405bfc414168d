package com.nj.baijiayun.refresh.c;

public interface e_2 {
}
