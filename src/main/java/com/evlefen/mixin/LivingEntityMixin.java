/*
 * Redirects the method_8406 call inside class_1309's method_6050. When
 * HudHideState.shouldHidePotionParticles() is true, the call is skipped for the entity that equals
 * the client's field_1724; for every other entity it is made as usual.
 */
package com.evlefen.mixin;

import com.evlefen.HudHideState;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
	@Redirect(
			method = "method_6050",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_1937;method_8406(Lnet/minecraft/class_2394;DDDDDD)V"
			)
	)
	private void evlefen$hidePotionParticles(class_1937 world, class_2394 effect,
												double x, double y, double z,
												double velocityX, double velocityY, double velocityZ) {
		if (!HudHideState.shouldHidePotionParticles()) {
			world.method_8406(effect, x, y, z, velocityX, velocityY, velocityZ);
			return;
		}

		// Only the local player's own particles are suppressed
		class_310 client = class_310.method_1551();
		// The cast to Object is needed because the mixin class is not itself a class_1309 in
		// Java's type system. A null client or null field_1724 falls through to the normal call.
		if (client == null || client.field_1724 == null || (Object) this != client.field_1724) {
			world.method_8406(effect, x, y, z, velocityX, velocityY, velocityZ);
		}
	}
}
