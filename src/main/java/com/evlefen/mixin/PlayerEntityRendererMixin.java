/*
 * Replaces the method_73491 submission in class_1007's method_23205 with method_73494. The
 * submission is dropped when HudHideState.shouldHideHand() is true; otherwise it is made with an
 * added color derived from handAlpha.
 */
package com.evlefen.mixin;

import com.evlefen.HudHideConfig;
import com.evlefen.HudHideState;

import net.minecraft.class_1007;
import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_630;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {
	@Redirect(
			method = "method_23205",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_11659;method_73491(Lnet/minecraft/class_630;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IILnet/minecraft/class_1058;)V"
			)
	)
	private void evlefen$submitArmWithAlpha(class_11659 queue, class_630 part, class_4587 matrices,
												class_1921 renderLayer, int light, int overlay, class_1058 sprite) {
		if (HudHideState.shouldHideHand()) {
			return;
		}
		// The extra arguments false, false, null and 0 are fixed here; only color varies, coming
		// from handAlpha when the mod is enabled and from 1.0 otherwise.
		float alpha = HudHideState.isModEnabled() ? HudHideConfig.get().handAlpha : 1.0f;
		int color = class_9848.method_61317(alpha);
		queue.method_73494(part, matrices, renderLayer, light, overlay, sprite, false, false, color, null, 0);
	}
}
