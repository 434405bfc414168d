/*
 * Marker interface with no methods; implementers are only tagged by type.
 */
package com.baijiayun.livecore.models.imodels;

public interface ILoginConflictModel {
}
