/*
 * Cancels method_1796 of class_337 before its body runs whenever HudHideState.shouldHideBossBar()
 * is true; otherwise the method runs unchanged.
 */
package com.evlefen.mixin;

import com.evlefen.HudHideState;

import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
public abstract class BossBarHudMixin {
	@Inject(method = "method_1796", at = @At("HEAD"), cancellable = true)
	private void evlefen$hideBossBar(class_332 context, CallbackInfo ci) {
		if (HudHideState.shouldHideBossBar()) {
			// Cancelling at HEAD skips the whole body, so nothing in method_1796 executes for that
			// call.
			ci.cancel();
		}
	}
}
