/*
 * Hides or recolours rendering done by class_11224. Two HEAD injections cancel method_70865 and
 * method_70868 outright when HudHideState.shouldHideExp() is true. When method_70865 is not
 * cancelled, two redirects inside it reissue its sprite draws through overloads that take a color
 * built from the expAlpha setting. The redirects read HudHideConfig.get() on every call, so a
 * changed expAlpha applies on the next call with no reset needed.
 */
package com.evlefen.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.evlefen.HudHideConfig;
import com.evlefen.HudHideState;

import net.minecraft.class_11224;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_11224.class)
public abstract class ExperienceBarMixin {
	@Inject(method = "method_70865", at = @At("HEAD"), cancellable = true)
	private void evlefen$maybeHideBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (HudHideState.shouldHideExp()) {
			ci.cancel();
		}
	}

	@Inject(method = "method_70868", at = @At("HEAD"), cancellable = true)
	private void evlefen$maybeHideAddons(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (HudHideState.shouldHideExp()) {
			ci.cancel();
		}
	}

	/**
	 * Swaps the method_52706 call for method_52707 with a color argument; when the mod is disabled
	 * alpha is 1.0, so the color is method_61317(1.0) rather than anything from the config.
	 */
	@Redirect(
			method = "method_70865",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
			)
	)
	private void evlefen$drawExpBackground(class_332 context, RenderPipeline pipeline, class_2960 texture, int x, int y, int width, int height) {
		// The config value goes through method_15363 with bounds 0.0 and 1.0 before method_61317
		// turns it into the color.
		float alpha = HudHideState.isModEnabled() ? class_3532.method_15363(HudHideConfig.get().expAlpha, 0.0f, 1.0f) : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52707(pipeline, texture, x, y, width, height, color);
	}

	/**
	 * Same pattern as the background redirect, for the method_70846 call: all ten original
	 * arguments are forwarded unchanged to method_52708, with the color appended last.
	 */
	@Redirect(
			method = "method_70865",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_70846(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIIIIIII)V"
			)
	)
	private void evlefen$drawExpProgress(class_332 context, RenderPipeline pipeline, class_2960 texture,
											int x, int y, int width, int height, int u, int v, int regionWidth, int regionHeight) {
		float alpha = HudHideState.isModEnabled() ? class_3532.method_15363(HudHideConfig.get().expAlpha, 0.0f, 1.0f) : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52708(pipeline, texture, x, y, width, height, u, v, regionWidth, regionHeight, color);
	}
}
