/*
 * Ties each message constant to a dotted configuration key grouped under errors. or command., and
 * getMessage, getFormatMessage and toString all return that key. It also nests a holder of two
 * shared string maps. No lookup happens here.
 */
package com.qualatec.craft.identity001.storage.enums;

import java.util.HashMap;

public enum MessageType {
	
	IN_GAME_ONLY("errors.in-game-only"),
	WRONG_ARGS("errors.wrong-args"),
	NO_PERMISSION("errors.no-permission"),
	USAGE("errors.usage"),
	EXISTS("errors.exists"),
	UNKNOWN("errors.unknown"),
	UNKNOWN_LOCATION("errors.unknown-location"),
	NO_VALUE("errors.no-value"),
	PLAYER_NAME("errors.player-name"),
	UNKNOWN_PLAYER("errors.unknown-player"),
	EMPTY("errors.empty"),
	EMPTY_LOCATIONS("errors.empty-locations"),
	INVAILD_SOUND("errors.invaild-sound"),
	INVAILD_VARIABLE("errors.invaild-variable"),
	NAME("errors.name"),
	NO_PLAYERS("errors.no-players"),
	NO_VARIABLE("errors.no-variable"),
	NO_ITEM("errors.no-item"),
	NO_LINE("errors.no-line"),
	NO_LOCATION("errors.no-location"),
	NO_SOUND("errors.no-sound"),
	CLEAR("errors.clear"),
	NO_TITLE("errors.no-title"),
	UNKNOWN_TITLE("errors.unknown-title-type"),
	COMPLETE("errors.complete"),
	
	ADD_USAGE("command.add-usage"),
	ADD_COMPLETE("command.add-success"),
	ADD_VARIABLES("command.add-variables"),
	CLEARED("command.cleared"),
	CLEAR_FAILD("command.clear-faild"),
	CREATED("command.created"),
	CREATE_USAGE("command.create-usage"),
	DELETED("command.deleted"),
	DELETE_USAGE("command.delete-usage"),
	/**
	 * These two constants resolve to keys under errors. although they sit among the command
	 * entries.
	 */
	DISABLED("errors.already-disabled"),
	DISABLED_SUCCESS("command.disable-success"),
	ENABLED("errors.already-enabled"),
	ENABLED_SUCCESS("command.enable-success"),
	GIVE("command.give-player"),
	GIVE_ALL("command.give-all"),
	LIST("command.list"),
	LIST_ENABLED("command.list-enabled"),
	LIST_DISABLED("command.list-disabled"),
	LOADING("command.loading"),
	LOAD_SUCCESS("command.load-successful"),
	LOAD_FAILD("command.load-faild"),
	LOCATION_USAGE("command.location-usage"),
	LOCATION_SET("command.location-set"),
	LOCATION_RESET("command.location-reset"),
	LOCATION_REMOVE("command.location-removed"),
	LOCATION_LIST("command.location-list"),
	LOCATION_TP("command.location-teleport"),
	LOCATION_TP_OTHER("command.location-teleport-other"),
	LOCATION_TITLE("command.location-title"),
	OPEN("command.open"),
	OPEN_OTHER("command.open-other"),
	PLAY_SOUND("command.playsound"),
	PLAY_SOUND_OTHER("command.playsound-other"),
	RELOADED("command.reload"),
	HELP_1("command.help-page-1"),
	HELP_2("command.help-page-2"),
	HELP_3("command.help-page-3"),
	TUTORIAL("command.tutorial"),
	SET_SUCCESS("command.set-success"),
	SOUNDS_LIST("command.sounds-list"),
	SOUNDS_SEARCH("command.sounds-search-complete"),
	VARIABLES("command.variables"),
	VIEW("command.view");
	
	/**
	 * Holds the dotted key given at construction; nothing after the constructor reassigns it.
	 */
	private String message;
	
	MessageType(String message){
		this.message = message;
	}
	
	/**
	 * Returns its argument unchanged and ignores this constant, so the result never depends on
	 * which constant is called.
	 */
	public String search(String string){
		return string;
	}
	
	/**
	 * Both maps are static and final, so one pair is shared by every caller while their contents
	 * stay mutable from anywhere.
	 */
	public static class MessageProvider{
		
		public static final HashMap<String, String> s_messages = new HashMap<String, String>();
		public static final HashMap<String, String> s_default = new HashMap<String, String>();
		
	}
	
	public String getMessage(){
		return this.message;
	}
	
	/**
	 * Returns the same raw key as getMessage; no placeholder or colour handling is applied here.
	 */
	public String getFormatMessage(){
		return this.message;
	}
	
	/**
	 * Makes string concatenation of a constant yield its key rather than its enum name, for
	 * example errors.usage for USAGE.
	 */
	@Override
	public String toString(){
		return this.getMessage();
	}

}
