package com.evlefen.integration;

import com.evlefen.ui.EvleFenScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.class_437;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        // Mod Menu passes its current screen to the EvleFenScreen constructor.
        return EvleFenScreen::new;
    }
}
