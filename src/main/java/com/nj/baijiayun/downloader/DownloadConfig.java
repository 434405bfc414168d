package com.nj.baijiayun.downloader;

public class DownloadConfig {
}
