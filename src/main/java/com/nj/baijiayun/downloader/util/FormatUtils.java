package com.nj.baijiayun.downloader.util;

public class FormatUtils {
}
