/*
 * Client-to-server request to craft one KFH recipe by id, using a fluid container the player
 * carries as the fluid store. The packet carries only the recipe id. handle runs as queued server
 * work: it looks the recipe up, rejects heat recipes, then checks items, fluids and container
 * space before changing anything. Only after every check passes does it drain fluid inputs, remove
 * item inputs, fill fluid outputs into the container, give item outputs, and put the container
 * stack back in its slot. findBottleSlot, countItem and consumeItem are the inventory helpers for
 * those steps.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import com.zallenix.kianisfluidhandler.item.FluidContainerItem;
import com.zallenix.kianisfluidhandler.recipe.KFHRecipe;
import com.zallenix.kianisfluidhandler.recipe.KFHRecipeDataLoader;
import com.zallenix.kianisfluidhandler.recipe.RecipeCompliantBlock;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.network.NetworkEvent;

public class CraftFluidRecipePacket {

    private final ResourceLocation recipeId;

    public CraftFluidRecipePacket(ResourceLocation recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Decoder used by the channel; it reads the id in the same form toBytes writes it.
     */
    public CraftFluidRecipePacket(FriendlyByteBuf buf) {
        this.recipeId = buf.m_130281_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(recipeId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sender there is no player to craft for, so the work ends.
            if (player == null) return;

            // An id that KFHRecipeDataLoader has not loaded gets a red (§c) chat message and no
            // craft.
            KFHRecipe recipe = KFHRecipeDataLoader.RECIPES.get(recipeId);
            if (recipe == null) {
                player.m_5661_(
                        Component.m_237113_("§cUnknown recipe: " + recipeId), false);
                return;
            }

            // Reject heat recipes
            if (recipe.heat != RecipeCompliantBlock.HeatRequirement.NONE) {
                player.m_5661_(Component.m_237113_(
                        "§cThis recipe requires heat. Use a cauldron."), false);
                return;
            }

            // 1. Find a fluid container (hands first, then inventory)
            int bottleSlot = findBottleSlot(player);
            if (bottleSlot < 0) {
                player.m_5661_(
                        Component.m_237113_("§cYou need a fluid container in your inventory."), false);
                return;
            }

            // Whichever check found it, the stack is read back through the inventory at
            // bottleSlot, and this same stack object is the one written back at the end.
            ItemStack bottle = player.m_150109_().m_8020_(bottleSlot);
            Item bottleItem  = bottle.m_41720_();
            // If that slot does not hold a FluidContainerItem, the work stops without a message;
            // otherwise container supplies the capacity.
            if (!(bottleItem instanceof FluidContainerItem container)) return;

            int capacity = container.getCapacity();
            // Every fluid read, drain and fill below goes through this one handler over bottle.
            MultiFluidHandler handler = new MultiFluidHandler(bottle, capacity);

            // 2. Check item inputs
            for (KFHRecipe.Ingredient ing : recipe.inputs) {
                if (!ing.isItem()) continue;
                // Each item ingredient is counted on its own against the whole inventory, with no
                // stacks set aside between ingredients; the first short ingredient aborts before
                // anything is used.
                if (countItem(player, ing) < ing.count) {
                    player.m_5661_(
                            Component.m_237113_("§cMissing required items."), false);
                    return;
                }
            }

            // 3. Check fluid inputs
            int totalIn = 0;
            for (KFHRecipe.Ingredient ing : recipe.inputs) {
                if (!ing.isFluid()) continue;
                int available = 0;
                for (InternalFluidStack s : handler.getFluids()) {
                    // A held fluid counts when it is the exact fluid, or, when a tag is given,
                    // belongs to that tag; all matching held fluids are summed, so 100 mB of one
                    // tagged fluid plus 200 mB of another meet a 300 mB tag input.
                    boolean matches = (ing.fluid != null && s.getFluid() == ing.fluid)
                            || (ing.fluidTag != null && s.getFluid().m_205067_(ing.fluidTag));
                    if (matches) available += s.getAmount();
                }
                if (available < ing.count) {
                    player.m_5661_(
                            Component.m_237113_("§cNot enough fluid."), false);
                    return;
                }
                // totalIn collects only fluid input counts and stands for the space freed by
                // draining them.
                totalIn += ing.count;
            }

            // 4. Check space (accounts for fluid being freed by consuming inputs):
            // the handler needs enough total remaining space after freeing the input fluid amounts.
            int totalOut = 0;
            for (KFHRecipe.Output out : recipe.outputs) {
                if (out.isFluid()) totalOut += out.count;
            }
            // Example: a 250 mB fluid input, a 300 mB fluid output and 100 mB free give 100 + 250
            // = 350, which passes; with 0 mB free, 250 < 300 fails. Item outputs are not counted
            // here.
            if (handler.getRemainingSpace() + totalIn < totalOut) {
                player.m_5661_(
                        Component.m_237113_("§cNot enough container space."), false);
                return;
            }

            // 5. Consume inputs
            // Drain fluid — loop until the full amount is drained or nothing more comes out
            for (KFHRecipe.Ingredient ing : recipe.inputs) {
                // A tag input is drained from each held fluid of the tag in turn. Drain can return
                // less than asked, so it repeats until the count is met or null comes back.
                if (!ing.isFluid()) continue;
                // Trace: count 300 with a first matching fluid of 200 mB: the drain returns 200
                // and remaining drops to 100; if the next drain returns null, the loop moves on to
                // the next matching fluid for the rest.
                int remaining = ing.count;
                for (InternalFluidStack s : handler.getFluids()) {
                    if (ing.fluid != null ? s.getFluid() != ing.fluid : !s.getFluid().m_205067_(ing.fluidTag)) continue;
                    while (remaining > 0) {
                        InternalFluidStack drained = handler.drain(s.getFluid(), remaining);
                        if (drained == null) break;
                        remaining -= drained.getAmount();
                    }
                }
            }
            // Consume items
            for (KFHRecipe.Ingredient ing : recipe.inputs) {
                // Items are removed only after fluids are drained, and both happen after every
                // check, so a rejected request leaves the inventory and container untouched.
                if (ing.isItem()) consumeItem(player, ing);
            }

            // 6. Place outputs
            for (KFHRecipe.Output out : recipe.outputs) {
                if (out.isFluid()) {
                    // Fluid outputs go into the same container whose space step 4 checked; the
                    // value fill returns is not used.
                    handler.fill(new FluidStack(out.fluid, out.count, out.nbt));
                }
            }
            for (KFHRecipe.Output out : recipe.outputs) {
                if (out.isItem()) {
                    ItemStack stack = new ItemStack(out.item, out.count);
                    if (out.nbt != null) stack.m_41751_(out.nbt.m_6426_());
                    if (!player.m_150109_().m_36054_(stack)) {
                        // Drop in world if inventory is full
                        player.m_36176_(stack, false);
                    }
                }
            }

            // Puts bottle back at bottleSlot, then calls m_6596_ on the inventory, the same call
            // consumeItem ends with.
            player.m_150109_().m_6836_(bottleSlot, bottle);
            player.m_150109_().m_6596_();

            player.m_5661_(
                    Component.m_237113_("§aCrafted!"), false);
        });
        // Marked handled right away, outside the queued work, which runs later.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Search order: the stack from m_21205_ (returning the inventory field f_35977_), then the
     * stack from m_21206_ (returning fixed index 40), then every inventory slot from 0 up; -1
     * means none was found, and handle then sends the missing-container message.
     */
    private static int findBottleSlot(ServerPlayer player) {
        if (player.m_21205_().m_41720_() instanceof FluidContainerItem)
            return player.m_150109_().f_35977_;
        if (player.m_21206_().m_41720_() instanceof FluidContainerItem)
            return 40;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() instanceof FluidContainerItem)
                return i;
        }
        return -1;
    }

    /**
     * Sums the counts of stacks in f_35974_ that match by exact item or by tag; when ing.nbt is
     * set, the stack's tag must be present and equal. If the exact item matches but the nbt check
     * fails, the tag branch is not tried.
     */
    private static int countItem(ServerPlayer player, KFHRecipe.Ingredient ing) {
        int total = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41619_()) continue;
            if (ing.item != null && stack.m_41720_() == ing.item) {
                if (ing.nbt == null || (stack.m_41783_() != null
                        && stack.m_41783_().equals(ing.nbt)))
                    total += stack.m_41613_();
            } else if (ing.itemTag != null && stack.m_204117_(ing.itemTag)) {
                if (ing.nbt == null || (stack.m_41783_() != null
                        && stack.m_41783_().equals(ing.nbt)))
                    total += stack.m_41613_();
            }
        }
        return total;
    }

    /**
     * Takes from matching stacks in f_35974_ order until ing.count is reached, using the same
     * item, tag and nbt rules as countItem.
     */
    private static void consumeItem(ServerPlayer player, KFHRecipe.Ingredient ing) {
        int remaining = ing.count;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (remaining <= 0) break;
            if (stack.m_41619_()) continue;
            boolean matches = false;
            if (ing.item != null && stack.m_41720_() == ing.item)
                matches = (ing.nbt == null || (stack.m_41783_() != null
                        && stack.m_41783_().equals(ing.nbt)));
            else if (ing.itemTag != null && stack.m_204117_(ing.itemTag))
                matches = (ing.nbt == null || (stack.m_41783_() != null
                        && stack.m_41783_().equals(ing.nbt)));
            if (!matches) continue;
            // Example: count 10 over stacks of 4 and 8 takes 4, then 6, leaving 2 in the second
            // stack.
            int take = Math.min(remaining, stack.m_41613_());
            stack.m_41774_(take);
            remaining -= take;
        }
        player.m_150109_().m_6596_();
    }
}
