/*
 * Declares a public class that has no fields and no methods.
 */
package com.qualatec.craft.identity001.configuration.file;

public class FileSafety {
	
}
