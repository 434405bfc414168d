package com.nj.baijiayun.module_common.widget.dropdownmenu;

public class DropDownView {
}
