/*
 * Empty class; it declares no fields, constructors or methods.
 */
package com.qualatec.craft.identity001.backend;

public class Catch {
}
