/*
 * Contract for a view that can reload its data on request.
 */
package com.x.mvp.base.view;

public interface DataView{
	void refreshData();
}
