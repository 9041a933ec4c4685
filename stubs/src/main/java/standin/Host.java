// Stand-in host (not Forge or Minecraft): starts the game as Forge would, with the client and the
// integrated server in this one process. It loads the mods, fills the registries (RegisterEvent on
// each mod bus, in Forge's order), runs common setup, key-mapping registration and client setup,
// starts a server with one world, builds its commands and loads its data, calls JEI's plugins, and
// lets one player join. Then it does what a player does: ticks, commands, using items and blocks,
// pressing keys.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static Host instance;

    public final ModLoader mods;
    public final Minecraft client = Minecraft.m_91087_();
    public final MinecraftServer server = new MinecraftServer();
    public final JeiHost jei;
    public ServerPlayer player;

    /** The one running game, started on first use. */
    public static synchronized Host get() {
        if (instance == null) instance = new Host();
        return instance;
    }

    private Host() {
        mods = ModLoader.load(Dist.CLIENT);
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) mods.postModBus(new RegisterEvent(registry));
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        mods.postModBus(common);
        common.runQueuedWork();
        mods.postModBus(new RegisterKeyMappingsEvent(client.f_91066_));
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        mods.postModBus(clientSetup);
        clientSetup.runQueuedWork();
        server.reloadResources(new ClasspathResources());
        jei = JeiHost.load(mods.classes());
        newPlayer();
    }

    /**
     * A new player takes the place of the last one on the server, and the client plays it. It owns
     * the world, opened with cheats allowed, so it is an operator.
     */
    public ServerPlayer newPlayer() {
        server.getPlayers().clear();
        player = server.addPlayer(UUID.randomUUID());
        server.op(player);
        client.join(server, player);
        return player;
    }

    /** One game tick: the server, then the client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
        }
    }

    /** A typed command line, run as the player. */
    public int command(String line) {
        return server.getCommands().performPrefixedCommand(server.createCommandSourceStack(player), line);
    }

    /** What the client would offer for a partly typed command line. */
    public List<String> suggest(String line) {
        return server.getCommands().suggest(server.createCommandSourceStack(player), line);
    }

    /** Right-click with the item in that hand, as the server handles it. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        return player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
    }

    /** Right-click on a block of that type, on the client and then on the server. */
    public InteractionResult useBlock(Block block) {
        BlockHitResult hit = new BlockHitResult(new BlockPos(0, 64, 0), Direction.UP);
        block.m_6227_(block.defaultBlockState(), client.level, hit.pos(), client.f_91074_, InteractionHand.MAIN_HAND, hit);
        return block.m_6227_(block.defaultBlockState(), player.m_9236_(), hit.pos(), player, InteractionHand.MAIN_HAND, hit);
    }

    /** A key pressed and released, with a tick while it is down and one after. */
    public void tapKey(int key) {
        client.f_91066_.setKey(key, true);
        tick(1);
        client.f_91066_.setKey(key, false);
        tick(1);
    }

    public List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, client.level, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
