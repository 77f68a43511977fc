package com.qualatec.craft.identity001.metrics;

import com.qualatec.craft.identity001.SuperMenu;

/**
 * Stand-in for the plugin's metrics: no metrics service can be reached here, so nothing is set up
 * and nothing is sent.
 */
public class setupMetrics {

	public setupMetrics(SuperMenu plugin) {
	}
}
