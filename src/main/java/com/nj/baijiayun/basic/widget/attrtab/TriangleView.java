package com.nj.baijiayun.basic.widget.attrtab;

public class TriangleView {
}
