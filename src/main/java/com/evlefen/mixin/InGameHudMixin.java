/*
 * Hides or fades elements drawn by class_329 according to HudHideState and HudHideConfig. HEAD
 * injections cancel whole methods when a hide flag is set, while redirects and a ModifyArg keep
 * the calls but change their color or alpha. Armor, health and food are wrapped: a redirect in
 * method_1760 stores an alpha with beginHudAlpha, calls the original through InGameHudInvoker,
 * then clears it with endHudAlpha. The sprite redirects in method_37299, method_58478 and
 * method_58477 read those static fields, so a configured alpha reaches them only between those two
 * calls.
 */
package com.evlefen.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.evlefen.HudHideConfig;
import com.evlefen.HudHideState;

import net.minecraft.class_11223;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
	// Alpha applied by the sprite redirects while a wrapped armor/health/food render is running
	private static boolean hudAlphaActive = false;
	private static float hudAlphaValue = 1.0f;

	/**
	 * Both fields are static, so they are shared by every class_329 instance and must be set and
	 * cleared around one wrapped call at a time. The value passes through method_15363 with bounds
	 * 0 and 1, which is why callers can hand in raw config values.
	 */
	private static void beginHudAlpha(float value) {
		hudAlphaActive = true;
		hudAlphaValue = class_3532.method_15363(value, 0.0f, 1.0f);
	}

	/**
	 * Called after each wrapped render, so any later run of method_37299, method_58478 or
	 * method_58477 sees hudAlphaActive false and draws with alpha 1.0.
	 */
	private static void endHudAlpha() {
		hudAlphaActive = false;
		hudAlphaValue = 1.0f;
	}

	@Inject(method = "method_1765", at = @At("HEAD"), cancellable = true)
	private void evlefen$hideStatusEffects(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (HudHideState.shouldHideStatusEffects()) {
			ci.cancel();
		}
	}

	@Inject(method = "method_55803", at = @At("HEAD"), cancellable = true)
	private void evlefen$hideScoreboard(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (HudHideState.shouldHideScoreboard()) {
			ci.cancel();
		}
	}

	/**
	 * Cancelling here also prevents the hotbar texture redirect below from running, since that
	 * redirect sits inside the same method_1759.
	 */
	@Inject(method = "method_1759", at = @At("HEAD"), cancellable = true)
	private void evlefen$beforeRenderHotbar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (HudHideState.shouldHideHotbar()) {
			ci.cancel();
		}
	}

	/**
	 * This injection and the ModifyArg below both target method_1749; once cancelled nothing runs,
	 * so the alpha change matters only when shouldHideHeldItemName() is false.
	 */
	@Inject(method = "method_1749", at = @At("HEAD"), cancellable = true)
	private void evlefen$hideHeldItemTooltip(class_332 context, CallbackInfo ci) {
		if (HudHideState.shouldHideHeldItemName()) {
			ci.cancel();
		}
	}

	/**
	 * Replaces only the last int argument (index 5) of the method_60649 call; the font, text and
	 * other ints pass through untouched.
	 */
	@ModifyArg(
			method = "method_1749",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_60649(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIII)V"
			),
			index = 5
	)
	private int evlefen$heldItemTooltipAlpha(int color) {
		if (!HudHideState.isModEnabled()) {
			return color;
		}

		float alpha = class_3532.method_15363(HudHideConfig.get().heldItemNameAlpha, 0.0f, 1.0f);
		// At full alpha the original color is returned untouched, skipping the bit work below.
		if (alpha >= 1.0f) {
			return color;
		}

		int baseAlpha = class_9848.method_61320(color);
		// If method_61320 yields 255 and heldItemNameAlpha is 0.5, Math.round(127.5f) gives 128,
		// which then goes through method_15340 with bounds 0 and 255.
		int newAlpha = class_3532.method_15340(Math.round(baseAlpha * alpha), 0, 255);
		// Keeps the low 24 bits of color and puts newAlpha in the top byte; for example,
		// 0xFF20A0FF with newAlpha 128 becomes 0x8020A0FF.
		return (color & 0x00FFFFFF) | (newAlpha << 24);
	}

	/**
	 * With no ordinal given, every method_52706 call in method_1759 is redirected, and each gets
	 * the same hotbarBgAlpha color.
	 */
	@Redirect(
			method = "method_1759",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
			)
	)
	private void evlefen$drawHotbarTexture(class_332 context, RenderPipeline pipeline, class_2960 texture, int x, int y, int width, int height) {
		float alpha = HudHideState.isModEnabled() ? class_3532.method_15363(HudHideConfig.get().hotbarBgAlpha, 0.0f, 1.0f) : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52707(pipeline, texture, x, y, width, height, color);
	}

	@Redirect(
			method = "method_1760",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_329;method_58478(Lnet/minecraft/class_332;Lnet/minecraft/class_1657;IIII)V"
			)
	)
	private void evlefen$renderArmorRedirect(class_332 context, class_1657 player, int x, int y, int z, int offset) {
		// Returning skips method_58478 entirely and never touches the shared alpha fields.
		if (HudHideState.shouldHideArmor()) {
			return;
		}

		float alpha = HudHideState.isModEnabled() ? HudHideConfig.get().armorAlpha : 1.0f;
		// armorAlpha is passed raw because beginHudAlpha applies the bounds. The begin must
		// precede the invoker call and the end must follow it, because the texture redirect inside
		// method_58478 reads the fields only while that call runs.
		beginHudAlpha(alpha);
		InGameHudInvoker.evlefen$renderArmor(context, player, x, y, z, offset);
		endHudAlpha();
	}

	@Redirect(
			method = "method_1760",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_329;method_37298(Lnet/minecraft/class_332;Lnet/minecraft/class_1657;IIIIFIIIZ)V"
			)
	)
	private void evlefen$renderHealthRedirect(class_329 instance, class_332 context, class_1657 player,
												  int x, int y, int lines, int regeneratingHeartIndex,
												  float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
		if (HudHideState.shouldHideHealth()) {
			return;
		}

		float alpha = HudHideState.isModEnabled() ? HudHideConfig.get().healthAlpha : 1.0f;
		// The class_329 instance received by the redirect is cast to InGameHudInvoker to reach
		// method_37298, since this target is an instance call, unlike the static method_58478.
		beginHudAlpha(alpha);
		((InGameHudInvoker) instance).evlefen$renderHealthBar(context, player, x, y, lines, regeneratingHeartIndex, maxHealth, lastHealth, health, absorption, blinking);
		endHudAlpha();
	}

	@Redirect(
			method = "method_1760",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_329;method_58477(Lnet/minecraft/class_332;Lnet/minecraft/class_1657;II)V"
			)
	)
	private void evlefen$renderFoodRedirect(class_329 instance, class_332 context, class_1657 player, int x, int y) {
		if (HudHideState.shouldHideHunger()) {
			return;
		}

		// Same begin, invoke, end order as armor and health, using hungerAlpha.
		float alpha = HudHideState.isModEnabled() ? HudHideConfig.get().hungerAlpha : 1.0f;
		beginHudAlpha(alpha);
		((InGameHudInvoker) instance).evlefen$renderFood(context, player, x, y);
		endHudAlpha();
	}

	/**
	 * Reads only the shared static fields, so it needs no instance; outside a wrapped render it
	 * draws with alpha 1.0.
	 */
	@Redirect(
			method = "method_37299",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
			)
	)
	private static void evlefen$drawHeartTexture(class_332 context, RenderPipeline pipeline, class_2960 texture, int x, int y, int width, int height) {
		float alpha = hudAlphaActive ? hudAlphaValue : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52707(pipeline, texture, x, y, width, height, color);
	}

	/**
	 * Same rule as the heart redirect, applied to method_58478's sprite draws; armorAlpha reaches
	 * it only through evlefen$renderArmorRedirect.
	 */
	@Redirect(
			method = "method_58478",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
			)
	)
	private static void evlefen$drawArmorTexture(class_332 context, RenderPipeline pipeline, class_2960 texture, int x, int y, int width, int height) {
		float alpha = hudAlphaActive ? hudAlphaValue : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52707(pipeline, texture, x, y, width, height, color);
	}

	/**
	 * Same rule again for method_58477; hungerAlpha reaches it only through
	 * evlefen$renderFoodRedirect.
	 */
	@Redirect(
			method = "method_58477",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
			)
	)
	private static void evlefen$drawFoodTexture(class_332 context, RenderPipeline pipeline, class_2960 texture, int x, int y, int width, int height) {
		float alpha = hudAlphaActive ? hudAlphaValue : 1.0f;
		int color = class_9848.method_61317(alpha);
		context.method_52707(pipeline, texture, x, y, width, height, color);
	}

	/**
	 * Replaces the static method_70866 call in method_55805. When the experience bar is hidden,
	 * nothing is drawn; when expAlpha is below 1, the level text is drawn here with an
	 * alpha-bearing color instead.
	 */
	@Redirect(
		method = "method_55805",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_11223;method_70866(Lnet/minecraft/class_332;Lnet/minecraft/class_327;I)V"
		)
	)
	private void evlefen$drawExperienceLevel(class_332 context, class_327 textRenderer, int level) {
		if (HudHideState.shouldHideExp()) {
			return;
		}

		float alpha = HudHideState.isModEnabled() ? class_3532.method_15363(HudHideConfig.get().expAlpha, 0.0f, 1.0f) : 1.0f;
		// At full alpha the original method_70866 draws the text, so the hand-drawn copy below is
		// used only when fading.
		if (alpha >= 1.0f) {
			class_11223.method_70866(context, textRenderer, level);
			return;
		}

		class_2561 text = class_2561.method_43469("gui.experience.level", level);
		// x is half of method_51421() minus the method_27525 width of the text, truncated by
		// integer division; for example, (427 - 11) / 2 = 208.
		int x = (context.method_51421() - textRenderer.method_27525(text)) / 2;
		int barY = context.method_51443() - 24;
		int y = barY - textRenderer.field_2000 - 2;

		// With alpha 0.5, Math.round(127.5f) gives 128, so alphaByte is 0x80000000, shadow is
		// 0x80000000 and main is 0x8080FF20.
		int alphaByte = class_3532.method_15340(Math.round(alpha * 255.0f), 0, 255) << 24;
		int shadow = alphaByte | 0x000000;
		int main = alphaByte | 0x80FF20;

		// Outline drawn as four offset copies, then the level text on top
		context.method_51439(textRenderer, text, x + 1, y, shadow, false);
		context.method_51439(textRenderer, text, x - 1, y, shadow, false);
		context.method_51439(textRenderer, text, x, y + 1, shadow, false);
		context.method_51439(textRenderer, text, x, y - 1, shadow, false);
		context.method_51439(textRenderer, text, x, y, main, false);
	}
}
