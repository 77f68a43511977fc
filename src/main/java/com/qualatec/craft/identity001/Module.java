/*
 * Declares Module, an interface with no members.
 */
package com.qualatec.craft.identity001;

public interface Module {}
