package com.qualatec.craft.identity001.api.events;

/**
 * An anvil click, as AnvilClickEventHandler receives it.
 */
public class AnvilClickEvent {
}
