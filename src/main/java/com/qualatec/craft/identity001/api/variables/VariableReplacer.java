/*
 * Empty interface whose instances RegisteredVariable uses as targets for reflective calls.
 */
package com.qualatec.craft.identity001.api.variables;

public interface VariableReplacer {
}
