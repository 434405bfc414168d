package com.nj.baijiayun.basic.widget.attrtab;

public interface IndicatorTab {
}
