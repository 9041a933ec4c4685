// Replacement for the kianisfluidhandler mod (not that mod): its entry point, which adds the fluid
// recipe loader to every data (re)load.
package com.zallenix.kianisfluidhandler;

import com.zallenix.kianisfluidhandler.recipe.KFHRecipeDataLoader;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(KianisFluidHandler.MOD_ID)
public class KianisFluidHandler {
    public static final String MOD_ID = "kianisfluidhandler";

    public KianisFluidHandler() { }

    @Mod.EventBusSubscriber(modid = KianisFluidHandler.MOD_ID)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onAddReloadListeners(AddReloadListenerEvent event) {
            event.addListener(new KFHRecipeDataLoader());
        }
    }
}
