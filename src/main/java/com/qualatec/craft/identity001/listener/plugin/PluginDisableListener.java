/*
 * Declares an empty class with no fields, methods or event handlers.
 */
package com.qualatec.craft.identity001.listener.plugin;

public class PluginDisableListener
{
}
