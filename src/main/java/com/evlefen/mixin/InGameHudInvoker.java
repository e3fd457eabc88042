/*
 * Exposes three class_329 methods to InGameHudMixin through Mixin invokers: method_58478 as a
 * static call, and method_37298 and method_58477 as instance calls reached by casting a class_329
 * to this interface.
 */
package com.evlefen.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_329.class)
public interface InGameHudInvoker {
	@Invoker("method_58478")
	static void evlefen$renderArmor(class_332 context, class_1657 player, int x, int y, int z, int offset) {
		// Mixin replaces this body with a call to method_58478, so the throw only runs if the
		// invoker was never applied.
		throw new AssertionError("Mixin invoker");
	}

	@Invoker("method_37298")
	void evlefen$renderHealthBar(class_332 context, class_1657 player, int x, int y, int lines,
									 int regeneratingHeartIndex, float maxHealth, int lastHealth,
									 int health, int absorption, boolean blinking);

	@Invoker("method_58477")
	void evlefen$renderFood(class_332 context, class_1657 player, int x, int y);
}
