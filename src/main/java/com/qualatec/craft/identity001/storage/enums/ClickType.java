/*
 * Maps a pair of left/right flags to a click kind and tests whether a Bukkit interact action
 * matches that kind.
 */
package com.qualatec.craft.identity001.storage.enums;

import org.bukkit.event.block.Action;

public enum ClickType{
	
	LEFT, 
	RIGHT, 
	BOTH;
	
	public static ClickType fromOptions(boolean left, boolean right){
		if(left && right)
			return BOTH;
		if(left && !right)
			return LEFT;
		if(!left && right)
			return RIGHT;
		// Neither flag set yields null, so callers must handle a missing type.
		return null;	
	}
	
	public boolean isValidInteract(Action action){
		if(action==Action.LEFT_CLICK_AIR || action==Action.LEFT_CLICK_BLOCK){
			if(this==LEFT || this==BOTH)
				return true;
			return false;
		}
		if(action==Action.RIGHT_CLICK_AIR || action==Action.RIGHT_CLICK_BLOCK){
			if(this==RIGHT || this==BOTH)
				return true;
			return false;
		}
		return false;
	}
}
