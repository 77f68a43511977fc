/*
 * Pairs a reflected method with its Variable and an int, so the method can later be called on a
 * VariableReplacer with a player to produce a string.
 */
package com.qualatec.craft.identity001.backend.variables;

import com.qualatec.craft.identity001.Variable;
import com.qualatec.craft.identity001.api.variables.VariableReplacer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class RegisteredVariable {
	 private final Method method;
	 private final Variable variable;
	 private final int replacer;
	 
	 public Variable getVariable() {
		 return variable;
	 }
	 
	 public int getReplacer() {
		 return replacer;
	 }
	
	 public RegisteredVariable(Method method, Variable variable, int replacer) {
	     this.method = method;
	     this.variable = variable;
	     this.replacer = replacer;
	 }
	
	 public String invoke(VariableReplacer replacer, Player p) throws InvocationTargetException, IllegalAccessException {
	     // The parameter replacer is the object the method runs on and hides the int field of the
	     // same name. The cast throws ClassCastException if the method returns a non-String, and
	     // exceptions thrown by the method arrive wrapped in InvocationTargetException.
	     return (String) method.invoke(replacer, p);
	 }
}
