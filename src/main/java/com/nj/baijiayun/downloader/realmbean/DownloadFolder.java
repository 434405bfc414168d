package com.nj.baijiayun.downloader.realmbean;

public class DownloadFolder {
}
