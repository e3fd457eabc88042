/*
 * Suppresses parts of class_759's rendering based on HudHideState. Two HEAD injections cancel
 * method_3216 and method_3219 when shouldHideHand() is true. A redirect in method_3228 and a HEAD
 * injection on method_3223 follow shouldHideHandItem() instead, so the arm and the held item can
 * be hidden independently. No state is kept here; each check is made per call.
 */
package com.evlefen.mixin;

import com.evlefen.HudHideState;

import net.minecraft.class_11659;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
	@Inject(method = "method_3216", at = @At("HEAD"), cancellable = true)
	private void evlefen$maybeHideArm(class_4587 matrices, class_11659 queue, int light, class_1306 arm, CallbackInfo ci) {
		if (HudHideState.shouldHideHand()) {
			ci.cancel();
		}
	}

	@Inject(method = "method_3219", at = @At("HEAD"), cancellable = true)
	private void evlefen$maybeHideArmHoldingItem(class_4587 matrices, class_11659 queue, int light, float equipProgress, float swingProgress, class_1306 arm, CallbackInfo ci) {
		if (HudHideState.shouldHideHand()) {
			ci.cancel();
		}
	}

	/**
	 * Only the method_3233 call inside method_3228 is replaced; returning without calling it drops
	 * that one draw while the rest of method_3228 still runs.
	 */
	@Redirect(
			method = "method_3228",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V"
			)
	)
	private void evlefen$maybeHideHandItem(class_759 instance, class_1309 entity, class_1799 stack,
													 class_811 context, class_4587 matrices,
													 class_11659 queue, int light) {
		if (HudHideState.shouldHideHandItem()) {
			return;
		}

		// Forwarding every argument to the same instance keeps the original behaviour when nothing
		// is hidden.
		instance.method_3233(entity, stack, context, matrices, queue, light);
	}

	@Inject(method = "method_3223", at = @At("HEAD"), cancellable = true)
	private void evlefen$maybeHideMap(class_4587 matrices, class_11659 queue, int light, class_1799 stack, CallbackInfo ci) {
		// Uses shouldHideHandItem(), not shouldHideHand(), so method_3223 is skipped under the
		// same switch as the method_3233 draw.
		if (HudHideState.shouldHideHandItem()) {
			ci.cancel();
		}
	}
}
