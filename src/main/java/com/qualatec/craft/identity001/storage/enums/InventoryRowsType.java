/*
 * Tags two row kinds with names; CUSTOM reuses the playerdata name, and toString returns that
 * name.
 */
package com.qualatec.craft.identity001.storage.enums;

public enum InventoryRowsType {
	
	CUSTOM("playerdata"),
	DELUXE("deluxe");
	
	private String filename;
	
	InventoryRowsType(String filename){
		this.filename = filename;
	}
	
	public String getName(){
		return filename;
	}
	
	@Override
	public String toString(){
		return this.getName();
	}
}
