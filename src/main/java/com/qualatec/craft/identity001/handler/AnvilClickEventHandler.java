/*
 * Callback contract with one onAnvilClick method that receives an AnvilClickEvent.
 */
package com.qualatec.craft.identity001.handler;

import com.qualatec.craft.identity001.api.events.AnvilClickEvent;

public interface AnvilClickEventHandler {
	
	public void onAnvilClick(AnvilClickEvent event);
	
}
