// Stand-in host (not Forge or Minecraft): the README's start command. It starts the game through
// Host and prints what the mod has put in place.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Prints registry entries only when their namespace belongs to a loaded mod, reads the network
 * channel from a static field found by reflection, and lists the keys of any reload listener's
 * public static RECIPES map, moving on when a listener has no such field; each section depends
 * only on the shared Host.
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        Host host = Host.get();
        System.out.println("== mods loaded: " + host.mods.mods().keySet());

        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            System.out.println("== registry " + registry.getRegistryKey().location() + ":");
            for (Map.Entry<ResourceLocation, ?> e : registry.getEntries())
                if (host.mods.mods().containsKey(e.getKey().getNamespace()))
                    System.out.println("   " + e.getKey() + " -> " + e.getValue().getClass().getSimpleName());
        }

        SimpleChannel channel = (SimpleChannel) Class.forName("com.zallenix.casualtiesknownmod.network.ModNetwork")
                .getField("CHANNEL").get(null);
        System.out.println("== network channel " + channel.getName() + ":");
        channel.messages().forEach((id, type) -> System.out.println("   " + id + " " + type.getSimpleName()));

        CommandDispatcher<CommandSourceStack> dispatcher = host.server.getCommands().getDispatcher();
        System.out.println("== commands:");
        for (String usage : dispatcher.getAllUsage(dispatcher.getRoot(), null, false)) System.out.println("   /" + usage);

        System.out.println("== key mappings:");
        for (KeyMapping m : host.client.f_91066_.keyMappings)
            System.out.println("   " + m.getName() + " key " + m.getKey() + " (" + m.getCategory() + ")");

        System.out.println("== screen factories:");
        MenuScreens.factories().forEach((type, factory) ->
                System.out.println("   " + ForgeRegistries.MENU_TYPES.getKey(type) + " -> " + factory.getClass().getName()));

        System.out.println("== reload listeners and what they hold:");
        for (PreparableReloadListener listener : host.server.getReloadListeners()) {
            System.out.println("   " + listener.getClass().getName());
            for (String field : new String[] {"RECIPES"}) {
                try {
                    Map<?, ?> held = (Map<?, ?>) listener.getClass().getField(field).get(null);
                    held.keySet().forEach(id -> System.out.println("      " + id));
                } catch (NoSuchFieldException e) {
                    // not a recipe loader
                }
            }
        }
        System.out.println("   advancements: " + host.server.m_129889_().getAllAdvancements().keySet());

        System.out.println("== JEI: " + host.jei.plugins().size() + " plugin(s), categories "
                + host.jei.categories().stream().map(c -> c.getRecipeType().getUid()).toList());
        System.out.println("== player " + host.player.m_20148_() + " joined the world");
    }

    private Start() { }
}
