package com.nj.baijiayun.downloader.utils;

public class FormatUtils {
}
