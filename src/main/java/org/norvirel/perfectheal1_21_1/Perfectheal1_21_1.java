/*
 * Mod entry point whose initializer runs no setup, since its body is empty.
 */
package org.norvirel.perfectheal1_21_1;

import net.fabricmc.api.ModInitializer;

public class Perfectheal1_21_1 implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
