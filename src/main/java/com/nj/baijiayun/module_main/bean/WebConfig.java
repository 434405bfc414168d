package com.nj.baijiayun.module_main.bean;

public class WebConfig {

    /**
     * 联系方式
     */
    private String contact;

    /**
     * 版权信息
     */
    private String copyright;
    /**
     * 下载app安卓二维码
     */
    private String download_android_code;
    /**
     * 下载app官网图片
     */
    private String download_banner;
    /**
     * 下载app苹果二维码
     */
    private String download_ios_code;
    /**
     * 下载小程序码
     */
    private String download_xcx_code;
    /**
     * H5地址
     */
    private String H5_address;
    /**
     * PC地址
     */
    private String pc_address;
    /**
     * 价格图标
     */
    private String price_ico;
    /**
     * ICP备案号
     */
    private String record_no;
    /**
     * ICP备案号链接
     */
    private String record_no_link;
    /**
     * 网站描述
     */
    private String web_description;
    /**
     * 网站关键字
     */
    private String web_keywords;
    /**
     * 网站logo
     */
    private String web_logo;
    /**
     * 网站标题
     */
    private String web_title;

    public String getContact() {
        return contact;
    }

    public String getCopyright() {
        return copyright;
    }

    /**
     * Each download getter returns only its own field, and none falls back to another code or
     * image when that field is null.
     */
    public String getDownload_android_code() {
        return download_android_code;
    }

    public String getDownload_banner() {
        return download_banner;
    }

    public String getDownload_ios_code() {
        return download_ios_code;
    }

    public String getDownload_xcx_code() {
        return download_xcx_code;
    }

    /**
     * Backed by H5_address with a capital H, so under default naming a key spelled h5_address
     * would not fill it.
     */
    public String getH5_address() {
        return H5_address;
    }

    public String getPc_address() {
        return pc_address;
    }

    public String getPrice_ico() {
        return price_ico;
    }

    /**
     * The record number and its link are separate fields that are set and read independently.
     */
    public String getRecord_no() {
        return record_no;
    }

    public String getRecord_no_link() {
        return record_no_link;
    }

    /**
     * Description, keywords, logo and title are returned as stored, with no trimming or default.
     */
    public String getWeb_description() {
        return web_description;
    }

    public String getWeb_keywords() {
        return web_keywords;
    }

    public String getWeb_logo() {
        return web_logo;
    }

    public String getWeb_title() {
        return web_title;
    }

    /**
     * Setters accept null and overwrite the field, so a later getter returns null.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setDownload_android_code(String download_android_code) {
        this.download_android_code = download_android_code;
    }

    public void setDownload_banner(String download_banner) {
        this.download_banner = download_banner;
    }

    public void setDownload_ios_code(String download_ios_code) {
        this.download_ios_code = download_ios_code;
    }

    public void setDownload_xcx_code(String download_xcx_code) {
        this.download_xcx_code = download_xcx_code;
    }

    /**
     * The parameter is camel-cased, but it writes the same H5_address field that the getter reads.
     */
    public void setH5_address(String h5Address) {
        this.H5_address = h5Address;
    }

    public void setPc_address(String pc_address) {
        this.pc_address = pc_address;
    }

    public void setPrice_ico(String price_ico) {
        this.price_ico = price_ico;
    }

    public void setRecord_no(String record_no) {
        this.record_no = record_no;
    }

    public void setRecord_no_link(String record_no_link) {
        this.record_no_link = record_no_link;
    }

    public void setWeb_description(String web_description) {
        this.web_description = web_description;
    }

    public void setWeb_keywords(String web_keywords) {
        this.web_keywords = web_keywords;
    }

    public void setWeb_logo(String web_logo) {
        this.web_logo = web_logo;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }
}
