/*
 * Read-only view of a chat expression: name, English name, url and key.
 */
package com.baijiayun.livecore.models.imodels;

public interface IExpressionModel {
    String getName();
    String getUrl();
    String getKey();
    String getNameEn();
}
