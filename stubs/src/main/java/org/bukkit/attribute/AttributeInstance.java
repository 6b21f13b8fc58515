// Stand-in for Bukkit's AttributeInstance.
package org.bukkit.attribute;

public class AttributeInstance {

	private final double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	/**
	 * Fixed when built, while Bukkit's value has the modifiers applied.
	 */
	public double getValue() {
		return value;
	}
}
