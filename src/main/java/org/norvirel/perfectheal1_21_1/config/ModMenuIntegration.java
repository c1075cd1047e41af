/*
 * Gives the mod-list menu a factory that builds a fresh config screen from
 * ModConfig.createConfigScreen on each call, with the caller's parent screen set before build.
 */
package org.norvirel.perfectheal1_21_1.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> ModConfig.createConfigScreen().setParentScreen(parent).build();
    }
}
