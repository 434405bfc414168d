package com.nj.baijiayun.module_common.widget.dialog;

public class CommonMDDialog {
}
