/*
 * Implements a 3x3 crafting menu that turns the grid's items and fluids into fluid and item
 * outputs, writing the fluid outputs into one container item taken from the grid. Each grid change
 * runs recalculate, which picks the first fluid container with free space as the target, finds the
 * first heat-free recipe whose item and fluid totals are met, and shows a filled copy of that
 * target in the result slot. A qualifying click on the result slot runs executeCraft, which
 * recomputes the match, consumes the inputs, fills the real target, puts it on the cursor and
 * hands out item outputs. The fields activeRecipe and targetContainerSlot carry the match from
 * recalculate to executeCraft.
 */
package com.zallenix.casualtiesknownmod.menu;

import com.zallenix.casualtiesknownmod.registry.ModMenuTypes;
import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import com.zallenix.kianisfluidhandler.item.FluidContainerItem;
import com.zallenix.kianisfluidhandler.recipe.KFHRecipe;
import com.zallenix.kianisfluidhandler.recipe.KFHRecipeDataLoader;
import com.zallenix.kianisfluidhandler.recipe.RecipeCompliantBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidCraftingMenu extends AbstractContainerMenu {

    /**
     * Grid slots are added first and take menu indices 0 to 8, so the result slot added next sits
     * at index 9 and the player inventory slots start at 10.
     */
    public static final int GRID_SIZE   = 9;
    public static final int RESULT_INDEX = 9;

    /**
     * Pixel positions of the slot layout; neighbouring slots are 18 pixels apart.
     */
    public static final int GRID_X      = 30;
    public static final int GRID_Y      = 17;
    public static final int RESULT_X    = 124;
    public static final int RESULT_Y    = 35;
    public static final int INV_Y       = 84;
    public static final int HOTBAR_Y    = 142;

    private final TransientCraftingContainer grid;
    private final SimpleContainer result = new SimpleContainer(1);

    /**
     * Set only by recalculate: null and -1 mean no craftable recipe or no target container.
     */
    private KFHRecipe activeRecipe;
    private int targetContainerSlot = -1;

    public FluidCraftingMenu(int windowId, Inventory playerInv) {
        super(ModMenuTypes.FLUID_CRAFTING.get(), windowId);
        this.grid = new TransientCraftingContainer(this, 3, 3);

        // Grid slot index is row * 3 + col; for example row 1, col 2 is slot 5, drawn at x = 30 +
        // 36 = 66, y = 17 + 18 = 35.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 3; ++col)
                this.m_38897_(new Slot(grid, row * 3 + col,
                        GRID_X + col * 18, GRID_Y + row * 18));

        // Both overrides return false for any input; taking the result is handled instead by the
        // click override, which intercepts RESULT_INDEX.
        this.m_38897_(new Slot(result, 0, RESULT_X, RESULT_Y) {
            @Override public boolean m_5857_(ItemStack s) { return false; }
            @Override public boolean m_8010_(Player p) { return false; }
        });

        // Main inventory uses inventory indices 9 to 35 (col + row * 9 + 9); for example row 2,
        // col 8 is index 35 at y = 84 + 36 = 120.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9,
                        8 + col * 18, INV_Y + row * 18));

        // Hotbar uses inventory indices 0 to 8 on a separate row.
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, HOTBAR_Y));

        // Compute the initial preview for the grid contents
        try {
            // Any throwable is printed rather than rethrown, so the menu is still built even if
            // the recipe lookup fails.
            this.recalculate();
            System.out.println("[Casualties] FluidCraftingMenu constructed OK");
        } catch (Throwable t) {
            System.out.println("[Casualties] recalculate() in constructor THREW:");
            t.printStackTrace();
        }
    }

    /**
     * Recalculates on every call, so the result preview follows each change to the grid.
     */
    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        this.recalculate();
    }

    // ──────────────────────────────────────────────────────────
    //  Recalculation
    //  We simply look for matching KFHRecipes in the grid.
    // ──────────────────────────────────────────────────────────

    private void recalculate() {
        // State is cleared first, so every early return below leaves no active recipe and an empty
        // result slot.
        this.activeRecipe = null;
        this.targetContainerSlot = -1;
        this.result.m_6836_(0, ItemStack.f_41583_);

        // Collect items and fluids from the grid
        List<ItemStack> items = new ArrayList<>();
        List<FluidStack> fluids = new ArrayList<>();
        int candidate = -1;
        ItemStack candidateStack = ItemStack.f_41583_;

        // Items are counted from every occupied slot; fluids come from every fluid container,
        // including the one later chosen as target.
        for (int i = 0; i < GRID_SIZE; ++i) {
            ItemStack s = this.grid.m_8020_(i);
            if (s.m_41619_()) continue;
            items.add(s);
            if (isFluidContainer(s)) {
                MultiFluidHandler h = getHandler(s);
                for (InternalFluidStack f : h.getFluids()) {
                    fluids.add(new FluidStack(f.getFluid(), f.getAmount(), f.getTag()));
                }
                // The candidate is the lowest-index fluid container with free space; later
                // containers still add their fluids but are never targets.
                if (candidate < 0 && h.getRemainingSpace() > 0) {
                    candidate = i;
                    candidateStack = s;
                }
            }
        }

        // Without a container with room, no recipe is matched, even one with only item outputs.
        if (candidate < 0) return;

        // First matching KFH recipe wins; the sorted list is used, falling back to all loaded recipes.
        List<KFHRecipe> ordered = KFHRecipeDataLoader.SORTED;
        // When the sorted list is missing or empty, the order of the map's values decides which
        // recipe wins.
        if (ordered == null || ordered.isEmpty()) {
            ordered = new ArrayList<>(KFHRecipeDataLoader.RECIPES.values());
        }

        int targetSlot = candidate;
        for (KFHRecipe recipe : ordered) {
            if (recipe == null) continue;
            // Recipes needing heat are skipped, so this menu only crafts heat-free recipes.
            if (recipe.heat != RecipeCompliantBlock.HeatRequirement.NONE) continue;
            if (!matchesItems(recipe, items)) continue;
            if (!matchesFluids(recipe, fluids)) continue;

            // Sum of fluid output amounts; for example outputs of 250 and 250 need 500 free in the
            // target after draining.
            int totalOut = 0;
            for (KFHRecipe.Output o : recipe.outputs) {
                if (o.isFluid()) totalOut += o.count;
            }
            if (totalOut > 0) {
                // Verify post-drain space, using a copy of the container after the full
                // ingredient drain would happen.
                ItemStack test = candidateStack.m_41777_();
                // Simulates draining on a copy: other grid slots are assumed to cover each fluid
                // ingredient first, and only the shortfall is drained from the target copy. For
                // example, 300 required with 200 available elsewhere drains 100 from the copy.
                MultiFluidHandler testH = new MultiFluidHandler(test, getCapacity(test));
                for (KFHRecipe.Ingredient ing : recipe.inputs) {
                    // Ingredients given only by fluid tag are skipped in this simulation, so they
                    // do not reduce the target copy.
                    if (!ing.isFluid() || ing.fluid == null) continue;
                    int needed = ing.count;
                    for (int i = 0; i < GRID_SIZE && needed > 0; ++i) {
                        if (i == targetSlot) continue;
                        ItemStack s = this.grid.m_8020_(i);
                        if (s.m_41619_()) continue;
                        if (!isFluidContainer(s)) continue;
                        int avail = new MultiFluidHandler(s, getCapacity(s)).getAmount(ing.fluid);
                        int take = Math.min(avail, needed);
                        needed -= take;
                    }
                    if (needed > 0) testH.drain(ing.fluid, needed);
                }
                // Too little space after draining moves on to the next recipe instead of stopping
                // the search.
                if (testH.getRemainingSpace() < totalOut) continue;
            }

            this.activeRecipe = recipe;
            this.targetContainerSlot = targetSlot;
            // The preview is built from the undrained candidate with the outputs added; the real
            // stack in the grid is not changed.
            this.result.m_6836_(0, buildPreview(candidateStack, recipe));
            return;
        }
    }

    private void executeCraft(Player player) {
        // Recomputing first ensures the craft uses the current grid rather than a match left from
        // an earlier state.
        this.recalculate();
        KFHRecipe recipe = this.activeRecipe;
        int targetSlot = this.targetContainerSlot;
        if (recipe == null || targetSlot < 0) return;

        ItemStack originalTarget = this.grid.m_8020_(targetSlot);
        if (originalTarget.m_41619_()) return;

        // ---- Pre-validate: account for ingredient drains before computing fluid output capacity ----
        int totalOut = 0;
        for (KFHRecipe.Output o : recipe.outputs) {
            if (o.isFluid()) totalOut += o.count;
        }
        // Same simulated space check as recalculate, run before anything is consumed so an abort
        // leaves the grid untouched.
        if (totalOut > 0) {
            ItemStack test = originalTarget.m_41777_();
            MultiFluidHandler testH = new MultiFluidHandler(test, getCapacity(test));
            for (KFHRecipe.Ingredient ing : recipe.inputs) {
                if (!ing.isFluid() || ing.fluid == null) continue;
                int needed = ing.count;
                for (int i = 0; i < GRID_SIZE && needed > 0; ++i) {
                    if (i == targetSlot) continue;
                    ItemStack s = this.grid.m_8020_(i);
                    if (s.m_41619_()) continue;
                    if (!isFluidContainer(s)) continue;
                    int avail = new MultiFluidHandler(s, getCapacity(s)).getAmount(ing.fluid);
                    needed -= Math.min(avail, needed);
                }
                if (needed > 0) testH.drain(ing.fluid, needed);
            }
            if (testH.getRemainingSpace() < totalOut) {
                System.out.println("[Casualties] craft aborted: post-drain space "
                        + testH.getRemainingSpace() + " < " + totalOut);
                return;
            }
        }

        // ---- Begin actual consuming inputs from grid ----
        // Items.
        for (KFHRecipe.Ingredient ing : recipe.inputs) {
            // Item ingredients are taken from the lowest slots first, and the target slot is not
            // excluded; an exact item match is checked before the tag.
            if (!ing.isItem()) continue;
            int remaining = ing.count;
            for (int i = 0; i < GRID_SIZE && remaining > 0; ++i) {
                ItemStack s = this.grid.m_8020_(i);
                if (s.m_41619_()) continue;
                boolean matches = false;
                if (ing.item != null && s.m_41720_() == ing.item) matches = true;
                else if (ing.itemTag != null && s.m_204117_(ing.itemTag)) matches = true;
                if (!matches) continue;
                int take = Math.min(remaining, s.m_41613_());
                s.m_41774_(take);
                // A fully used stack is replaced with the empty stack in the grid.
                if (s.m_41619_()) this.grid.m_6836_(i, ItemStack.f_41583_);
                remaining -= take;
            }
        }

        // Fluids are drained in slot order, from each fluid the slot holds that matches the
        // ingredient by fluid or by tag: through the slot's fluid handler capability, or else
        // through its FluidData tag
        for (KFHRecipe.Ingredient ing : recipe.inputs) {
            // Fluids are drained from the lowest slots first, including the target slot.
            if (!ing.isFluid()) continue;
            int remaining = ing.count;
            for (int i = 0; i < GRID_SIZE && remaining > 0; ++i) {
                ItemStack s = this.grid.m_8020_(i);
                if (s.m_41619_()) continue;
                LazyOptional<IFluidHandlerItem> cap = s.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
                MultiFluidHandler held = getHandler(s);
                for (InternalFluidStack f : held.getFluids()) {
                    if (remaining <= 0) break;
                    if (ing.fluid != null ? f.getFluid() != ing.fluid : !f.getFluid().m_205067_(ing.fluidTag)) continue;
                    // Without the item fluid capability the stack is drained through its
                    // MultiFluidHandler; a null result removes nothing from the requirement.
                    if (!cap.isPresent()) {
                        InternalFluidStack taken = held.drain(f.getFluid(), remaining);
                        if (taken != null) remaining -= taken.getAmount();
                        continue;
                    }
                    IFluidHandlerItem h = cap.orElse(null);
                    if (h == null) continue;
                    FluidStack drained = h.drain(new FluidStack(f.getFluid(), remaining, f.getTag()),
                            IFluidHandler.FluidAction.EXECUTE);
                    if (!drained.isEmpty()) {
                        remaining -= drained.getAmount();
                        ItemStack updated = h.getContainer();
                        // The capability may hand back a different container stack, so it is
                        // written back into the grid slot.
                        if (updated != s) grid.m_6836_(i, updated);
                    }
                }
            }
        }

        // Fill target with fluid outputs
        ItemStack targetNow = this.grid.m_8020_(targetSlot);
        ItemStack updated = targetNow;
        if (!targetNow.m_41619_()) {
            LazyOptional<IFluidHandlerItem> cap = targetNow.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
            // With the capability, the filled stack comes from getContainer; otherwise the
            // MultiFluidHandler fills targetNow and updated stays that same stack.
            if (cap.isPresent()) {
                IFluidHandlerItem h = cap.orElse(null);
                if (h != null) {
                    for (KFHRecipe.Output o : recipe.outputs) {
                        if (!o.isFluid()) continue;
                        h.fill(new FluidStack(o.fluid, o.count, o.nbt),
                                IFluidHandler.FluidAction.EXECUTE);
                    }
                    updated = h.getContainer();
                }
            } else {
                MultiFluidHandler mfh = getHandler(targetNow);
                for (KFHRecipe.Output o : recipe.outputs) {
                    if (o.isFluid()) mfh.fill(new FluidStack(o.fluid, o.count, o.nbt));
                }
            }
        }
        // The target leaves the grid; it goes to the player through m_142503_ below instead of the
        // result slot.
        this.grid.m_6836_(targetSlot, ItemStack.f_41583_);

        // Put the filled container on the cursor and sync it to the client
        this.m_142503_(updated);
        if (player instanceof ServerPlayer sp) {
            // Only for a ServerPlayer: sends the filled container in a slot packet for slot -1
            // with this menu's id and the value of m_182424_.
            sp.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(this.f_38840_, this.m_182424_(), -1, updated));
        }

        // Give item outputs to the player, dropping what doesn't fit
        for (KFHRecipe.Output o : recipe.outputs) {
            if (!o.isItem()) continue;
            ItemStack s = new ItemStack(o.item, o.count);
            if (o.nbt != null) s.m_41751_(o.nbt.m_6426_());
            if (!player.m_150109_().m_36054_(s)) {
                player.m_36176_(s, false);
            }
        }
        
        // Refresh the preview for what is left in the grid
        this.recalculate();
    }

    /**
     * Totals each item ingredient across all grid stacks; for example stacks of 3 and 2 meet a
     * count of 4 because 5 ≥ 4. An ingredient with neither item nor tag totals 0.
     */
    private boolean matchesItems(KFHRecipe recipe, List<ItemStack> items) {
        for (KFHRecipe.Ingredient ing : recipe.inputs) {
            if (!ing.isItem()) continue;
            int have = 0;
            for (ItemStack s : items) {
                if (ing.item != null && s.m_41720_() == ing.item) have += s.m_41613_();
                else if (ing.itemTag != null && s.m_204117_(ing.itemTag)) have += s.m_41613_();
            }
            if (have < ing.count) return false;
        }
        return true;
    }

    /**
     * Same totalling for fluids, comparing amounts against each fluid ingredient's count, with
     * exact fluid checked before tag.
     */
    private boolean matchesFluids(KFHRecipe recipe, List<FluidStack> fluids) {
        for (KFHRecipe.Ingredient ing : recipe.inputs) {
            if (!ing.isFluid()) continue;
            int have = 0;
            for (FluidStack f : fluids) {
                if (ing.fluid != null && f.getFluid() == ing.fluid) have += f.getAmount();
                else if (ing.fluidTag != null && f.getFluid().m_205067_(ing.fluidTag)) have += f.getAmount();
            }
            if (have < ing.count) return false;
        }
        return true;
    }

    private ItemStack buildPreview(ItemStack container, KFHRecipe recipe) {
        // Fills a copy, so the container in the grid keeps its fluids until the craft runs.
        ItemStack copy = container.m_41777_();
        MultiFluidHandler h = getHandler(copy);
        for (KFHRecipe.Output o : recipe.outputs) {
            if (o.isFluid()) h.fill(new FluidStack(o.fluid, o.count, o.nbt));
        }
        return copy;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Clicks on the result slot never reach the default handling; only a left PICKUP with
        // m_142621_ empty and the level's f_46443_ false runs the craft.
        if (slotId == RESULT_INDEX) {
            if (clickType == ClickType.PICKUP && button == 0
                    && this.m_142621_().m_41619_()
                    && !player.m_9236_().f_46443_) {
                this.executeCraft(player);
            }
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }

    /**
     * Capacity comes from the item type, then from the Capacity entry in the FluidData tag, and is
     * 1000 otherwise, matching the rules in getHandler.
     */
    private static int getCapacity(ItemStack stack) {
        if (stack.m_41720_() instanceof FluidContainerItem fci) return fci.getCapacity();
        if (stack.m_41782_() && stack.m_41783_().m_128441_("FluidData")) {
            CompoundTag fd = stack.m_41783_().m_128469_("FluidData");
            if (fd.m_128441_("Capacity")) return fd.m_128451_("Capacity");
        }
        return 1000;
    }

    /**
     * Reads capacity only from the FluidData tag, ignoring the item type; 1000 when the tag or
     * entry is absent.
     */
    private static int getNbtCapacity(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("FluidData")) {
            CompoundTag fd = stack.m_41783_().m_128469_("FluidData");
            return fd.m_128441_("Capacity") ? fd.m_128451_("Capacity") : 1000;
        }
        return 1000;
    }

    /**
     * Hands out item outputs of the active recipe the same way as the end of executeCraft, trying
     * the inventory before dropping.
     */
    private void dropItemOutputs(Player player) {
        if (this.activeRecipe == null) return;
        for (KFHRecipe.Output o : this.activeRecipe.outputs) {
            if (!o.isItem()) continue;
            ItemStack s = new ItemStack(o.item, o.count);
            if (o.nbt != null) s.m_41751_(o.nbt.m_6426_());
            if (!player.m_150109_().m_36054_(s)) {
                player.m_36176_(s, false);
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The result slot is excluded, since its stack is only a preview.
        if (index == RESULT_INDEX) return ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        // Grid stacks move into slots from 10 to the end, searched from the end; inventory stacks
        // move into the grid slots 0 to 8. A failed move returns empty.
        if (index < GRID_SIZE) {
            if (!this.m_38903_(stack, GRID_SIZE + 1, this.f_38839_.size(), true))
                return ItemStack.f_41583_;
        } else {
            if (!this.m_38903_(stack, 0, GRID_SIZE, false))
                return ItemStack.f_41583_;
        }
        // An emptied source slot is set to the empty stack; otherwise the slot's m_6654_ is
        // called.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Items left in the grid are handed back to the player when the menu closes. The result
        // slot only holds a preview copy, so it is not handed back.
        if (!player.m_9236_().f_46443_) {
            this.m_150411_(player, this.grid);
        }
    }

    @Override
    public boolean m_6875_(Player player) { return true; }

    // ── Static helpers ────────────────────────────────────────

    public static boolean isFluidContainer(ItemStack stack) {
        // A stack counts as a fluid container when its item is a FluidContainerItem or it carries
        // a FluidData tag.
        if (stack.m_41619_()) return false;
        if (stack.m_41720_() instanceof FluidContainerItem) return true;
        return stack.m_41782_() && stack.m_41783_().m_128441_("FluidData");
    }

    public static MultiFluidHandler getHandler(ItemStack stack) {
        // Capacity falls back to 1000 when neither the item type nor a Capacity entry in FluidData
        // supplies one.
        int cap = 1000;
        if (stack.m_41720_() instanceof FluidContainerItem fci) {
            cap = fci.getCapacity();
        } else if (stack.m_41782_() && stack.m_41783_().m_128441_("FluidData")) {
            CompoundTag fd = stack.m_41783_().m_128469_("FluidData");
            if (fd.m_128441_("Capacity")) cap = fd.m_128451_("Capacity");
        }
        return new MultiFluidHandler(stack, cap);
    }
}
