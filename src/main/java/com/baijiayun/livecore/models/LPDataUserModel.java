package com.baijiayun.livecore.models;

public class LPDataUserModel extends LPDataModel {
}
