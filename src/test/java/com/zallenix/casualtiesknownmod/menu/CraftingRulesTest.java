/*
 * Tests the fluid crafting grid and the craft packet against recipes written inline as JSON. kfh
 * adds recipes to the KFH loader's RECIPES map, and a test that needs a fixed match order replaces
 * SORTED. restore puts back the maps and list captured at class load after every test, so those
 * changes do not leak between tests. open gives a player a crafting menu with the given stacks in
 * grid slots from 0; slot 9 is the result and later slots show the player's inventory. Amounts are
 * compared as [opium, water, morphine] through helpers shared with FluidCraftingTest.
 */
package com.zallenix.casualtiesknownmod.menu;

import static com.zallenix.casualtiesknownmod.menu.FluidCraftingTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zallenix.casualtiesknownmod.fluid.crafting.*;
import com.zallenix.casualtiesknownmod.network.*;
import com.zallenix.casualtiesknownmod.registry.*;
import com.zallenix.kianisfluidhandler.recipe.*;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class CraftingRulesTest {
    static final Host host = Host.get();
    /**
     * Captured once at class load, before any test changes the loaders; the KFH map is copied into
     * a LinkedHashMap so its order survives the restore.
     */
    static final Map<ResourceLocation, KFHRecipe> KFH = new LinkedHashMap<>(KFHRecipeDataLoader.RECIPES);
    static final List<KFHRecipe> SORTED = KFHRecipeDataLoader.SORTED;
    static final Map<ResourceLocation, FluidCraftingRecipe> FLUID = Map.copyOf(FluidCraftingDataLoader.RECIPES);
    static final Item BOTTLE = ModItems.WATER_BOTTLE.get(), SYRINGE = ModItems.OPIUM_SYRINGE.get();
    /** Bound by the server from data/t/tags/items/poppies.json. */
    static final TagKey<Item> POPPIES = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("t:poppies"));

    @AfterEach
    void restore() {
        KFHRecipeDataLoader.RECIPES.clear();
        KFHRecipeDataLoader.RECIPES.putAll(KFH);
        // SORTED is reassigned rather than cleared because tests swap in their own immutable
        // lists.
        KFHRecipeDataLoader.SORTED = SORTED;
        // The fluid map needs restoring too because the loader test replaces every shipped recipe.
        FluidCraftingDataLoader.RECIPES.clear();
        FluidCraftingDataLoader.RECIPES.putAll(FLUID);
    }

    /** A recipe from its JSON, with ' for ". */
    static KFHRecipe kfh(String id, String json) {
        // The quote swap lets the JSON sit inside Java strings; the parsed recipe is registered
        // under its id but is not added to SORTED.
        KFHRecipe r = KFHRecipeDataLoader.parse(new ResourceLocation(id), JsonParser.parseString(json.replace('\'', '"')));
        KFHRecipeDataLoader.RECIPES.put(r.id, r);
        return r;
    }

    static AbstractContainerMenu open(ServerPlayer p, ItemStack... grid) {
        // Using the block opens the menu on the player; each given stack then goes into grid slot
        // i in order.
        host.useBlock(ModBlocks.WATER_BOTTLE_BLOCK.get());
        for (int i = 0; i < grid.length; i++) p.f_36096_.f_38839_.get(i).m_5852_(grid[i]);
        return p.f_36096_;
    }

    @Test
    void targetIsFirstContainerWithSpaceAndInputsDrainInSlotOrder() {
        ServerPlayer p = host.newPlayer();
        // Both syringes are full at 100 mB, so the empty bottle in slot 2 is the first container
        // with room and becomes the target.
        AbstractContainerMenu m = open(p, filled(SYRINGE, 50, 50), filled(SYRINGE, 50, 50), new ItemStack(BOTTLE));
        // The preview is the bottle holding the 50 mB morphine output; nothing is drained until
        // the result is taken.
        assertEquals(List.of(0, 0, 50), fluids(m.f_38839_.get(9).m_7993_()));
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertEquals(BOTTLE, m.m_142621_().m_41720_());
        assertEquals(List.of(0, 0, 50), fluids(m.m_142621_()));
        // The 75 opium came from all 50 in slot 0 and 25 of slot 1's 50, and all 15 water from
        // slot 0, leaving slot 0 at 0/35 and slot 1 at 25/50.
        assertEquals(List.of(0, 35, 0), fluids(m.f_38839_.get(0).m_7993_()));
        assertEquals(List.of(25, 50, 0), fluids(m.f_38839_.get(1).m_7993_()));
        assertTrue(m.f_38839_.get(2).m_7993_().m_41619_());
    }

    @Test
    void outputMustFitTargetAfterItsShareOfTheDrain() {
        ServerPlayer p = host.newPlayer();
        // Slot 0 holds 90 mB with 10 free and slot 1 is full, so slot 0 is the only container with
        // room.
        AbstractContainerMenu m = open(p, filled(SYRINGE, 75, 15), filled(SYRINGE, 85, 15));
        assertTrue(m.f_38839_.get(9).m_7993_().m_41619_());
        // With both syringes present no output is offered, and clicking the empty result leaves
        // everything as it was.
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertTrue(m.m_142621_().m_41619_());
        assertEquals(List.of(75, 15, 0), fluids(m.f_38839_.get(0).m_7993_()));
        m.f_38839_.get(1).m_5852_(ItemStack.f_41583_);
        // With slot 1 removed, slot 0 alone supplies all 90 mB of input and so frees enough room
        // for the 50 mB output.
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertEquals(List.of(0, 0, 50), fluids(m.m_142621_()));
    }

    @Test
    void heatedAndOverflowingRecipesAreSkippedForTheNextMatch() {
        // List order is the order recipes are tried in: t:hot needs heat, which the grid lacks,
        // and t:big's 600 mB cannot fit the bottle, so t:small is chosen.
        KFHRecipeDataLoader.SORTED = List.of(
                kfh("t:hot", "{'heat':'heated','inputs':[{'fluid':'casualtiesknownmod:opium','count':10}],'outputs':[{'fluid':'casualtiesknownmod:morphine','count':7}]}"),
                kfh("t:big", "{'inputs':[{'fluid':'casualtiesknownmod:opium','count':10}],'outputs':[{'fluid':'casualtiesknownmod:morphine','count':600}]}"),
                kfh("t:small", "{'inputs':[{'fluid':'casualtiesknownmod:opium','count':10}],'outputs':[{'fluid':'casualtiesknownmod:morphine','count':5}]}"));
        AbstractContainerMenu m = open(host.newPlayer(), filled(BOTTLE, 100, 0));
        // The preview adds t:small's 5 mB morphine to the bottle's still undrained 100 mB of
        // opium.
        assertEquals(List.of(100, 0, 5), fluids(m.f_38839_.get(9).m_7993_()));
    }

    @Test
    void itemsMatchByItemAndTagAndItemOutputsGoToInventory() {
        KFHRecipeDataLoader.SORTED = List.of(kfh("t:items", "{'inputs':[{'item':'minecraft:sugar','count':2},"
                + "{'item_tag':'t:poppies'},{'fluid':'minecraft:water','count':10}],"
                + "'outputs':[{'fluid':'casualtiesknownmod:morphine','count':5},{'item':'minecraft:rotten_flesh','count':3}]}"));
        ServerPlayer p = host.newPlayer();
        // Slot 1 gives only one of the two items counted 2, and slot 2 holds two items matched
        // through the t:poppies tag, so no result is offered yet.
        AbstractContainerMenu m = open(p, filled(BOTTLE, 0, 100), new ItemStack(Items.f_42403_), new ItemStack(Items.f_42588_, 2));
        assertTrue(m.f_38839_.get(9).m_7993_().m_41619_());
        // A second single stack in slot 3 completes the count of 2 across two slots.
        m.f_38839_.get(3).m_5852_(new ItemStack(Items.f_42403_));
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertEquals(List.of(0, 90, 5), fluids(m.m_142621_()));
        // The craft empties both single stacks and takes one of the two tagged items, since that
        // input gives no count, and the 3 item outputs land in inventory slot 0.
        assertTrue(m.f_38839_.get(1).m_7993_().m_41619_() && m.f_38839_.get(3).m_7993_().m_41619_());
        assertEquals(1, m.f_38839_.get(2).m_7993_().m_41613_());
        assertEquals(Items.f_42583_, p.m_150109_().m_8020_(0).m_41720_());
        assertEquals(3, p.m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void tagInputsAndContainersKnownByTheirTagAreDrained() {
        KFHRecipeDataLoader.SORTED = List.of(kfh("t:tagged", "{'inputs':[{'fluid_tag':'t:opiates','count':75},"
                + "{'fluid':'minecraft:water','count':15}],'outputs':[{'fluid':'casualtiesknownmod:morphine','count':50}]}"));
        ServerPlayer p = host.newPlayer();
        // A Minecraft item given 15 mB of water through the handler; being drained below shows the
        // grid treats it as a fluid container.
        ItemStack jar = new ItemStack(Items.f_42403_);
        FluidCraftingMenu.getHandler(jar).fill(WATER, 15);
        AbstractContainerMenu m = open(p, filled(BOTTLE, 75, 0), jar);
        // The bottle's 75 mB of opium meet the t:opiates input and the jar's 15 mB supply the
        // water.
        m.m_150399_(9, 0, ClickType.PICKUP, p);
        assertEquals(List.of(0, 0, 50), fluids(m.m_142621_()));
        assertEquals(List.of(0, 0, 0), fluids(m.f_38839_.get(1).m_7993_()));

        // The packet path uses a container in the inventory, not the grid, and turns its 75 opium
        // and 15 water into 50 morphine in place.
        p.m_150109_().m_6836_(5, filled(SYRINGE, 75, 15));
        send("t:tagged");
        assertEquals(List.of(0, 0, 50), fluids(p.m_150109_().m_8020_(5)));
    }

    @Test
    void shiftClickMovesStacksAndClosingReturnsTheGridOnly() {
        ServerPlayer p = host.newPlayer();
        // Menu slot 10 shows inventory slot 9, so quick-moving it fills grid slot 0.
        p.m_150109_().m_6836_(9, new ItemStack(Items.f_42403_, 5));
        AbstractContainerMenu m = open(p);
        m.m_150399_(10, 0, ClickType.QUICK_MOVE, p);
        assertEquals(5, m.f_38839_.get(0).m_7993_().m_41613_());
        m.m_150399_(0, 0, ClickType.QUICK_MOVE, p);
        // Quick-moving grid slot 0 back puts the 5 items in inventory slot 8.
        assertEquals(5, p.m_150109_().m_8020_(8).m_41613_());
        // The bottle alone matches the shipped morphine recipe, so the grid holds a craftable
        // setup when the menu closes.
        m.f_38839_.get(4).m_5852_(filled(BOTTLE, 75, 15));
        m.m_6877_(p);
        long bottles = p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == BOTTLE).count();
        // Only the grid bottle comes back, unchanged, in inventory slot 0; the result is not
        // handed out as a second bottle.
        assertEquals(1, bottles);
        assertEquals(List.of(75, 15, 0), fluids(p.m_150109_().m_8020_(0)));
    }

    @Test
    void craftPacketNamesEachRejectionAndChangesNothing() {
        // These recipes are registered but SORTED is left alone, so the packet must find each
        // recipe by its id.
        kfh("t:hot", "{'heat':'heated','inputs':[{'fluid':'casualtiesknownmod:opium'}],'outputs':[{'item':'minecraft:sugar'}]}");
        kfh("t:items", "{'inputs':[{'item':'minecraft:sugar'}],'outputs':[{'item':'minecraft:poppy'}]}");
        kfh("t:big", "{'inputs':[{'fluid':'casualtiesknownmod:opium','count':10}],'outputs':[{'fluid':'casualtiesknownmod:morphine','count':600}]}");
        ServerPlayer p = host.newPlayer();
        // With no container at all, t:hot reports heat, so heat is checked before the container;
        // the other two report the missing container.
        for (String id : List.of("t:hot", "casualtiesknownmod:morphine", "t:big")) send(id);
        p.m_150109_().m_6836_(5, filled(BOTTLE, 100, 0));
        // With a 100 mB opium bottle: t:items lacks its item input, the morphine recipe lacks its
        // 15 mB water, and t:big's 600 mB output has no room.
        for (String id : List.of("t:items", "casualtiesknownmod:morphine", "t:big")) send(id);
        // None of the six rejections drained anything.
        assertEquals(List.of(100, 0, 0), fluids(p.m_150109_().m_8020_(5)));
        p.m_150109_().m_6836_(5, filled(SYRINGE, 75, 15));
        // With 75 opium and 15 water the craft succeeds, giving the seventh message.
        send("casualtiesknownmod:morphine");
        assertEquals(List.of(0, 0, 50), fluids(p.m_150109_().m_8020_(5)));
        assertEquals(List.of("§cThis recipe requires heat. Use a cauldron.", "§cYou need a fluid container in your inventory.",
                "§cYou need a fluid container in your inventory.", "§cMissing required items.", "§cNot enough fluid.",
                "§cNot enough container space.", "§aCrafted!"), p.messages.stream().map(c -> c.getString()).toList());
    }

    /**
     * Sends a craft request for the recipe id through the mod's network channel.
     */
    static void send(String id) {
        ModNetwork.CHANNEL.sendToServer(new CraftFluidRecipePacket(new ResourceLocation(id)));
    }

    @Test
    void loaderDropsUnknownEntriesAndSkipsMalformedFiles() {
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        // Malformed because its input entry is a number, so the whole file is skipped.
        files.put(new ResourceLocation("t:bad"), JsonParser.parseString("{\"fluid_inputs\":[1]}"));
        // The unknown fluids and the unknown item are dropped one entry at a time while the rest
        // of the recipe is kept.
        files.put(new ResourceLocation("t:good"), JsonParser.parseString(("{'fluid_inputs':[{'fluid':'t:none','amount':5},"
                + "{'fluid':'minecraft:water','amount':10}],'item_inputs':[{'item':'t:none'},{'tag':'t:poppies','amount':2}],"
                + "'fluid_outputs':[{'fluid':'t:none','amount':1},{'fluid':'casualtiesknownmod:morphine','amount':5}]}").replace('\'', '"')));
        // The anonymous subclass only exists to call apply; loading replaces every recipe, the
        // shipped one included, leaving only t:good.
        new FluidCraftingDataLoader() {{ apply(files, null, null); }};
        assertEquals(Set.of(new ResourceLocation("t:good")), FluidCraftingDataLoader.RECIPES.keySet());
        FluidCraftingRecipe r = FluidCraftingDataLoader.RECIPES.get(new ResourceLocation("t:good"));
        assertEquals(List.of(WATER), r.getFluidInputs().stream().map(i -> i.fluid).toList());
        assertEquals(List.of(POPPIES), r.getItemInputs().stream().map(i -> i.tag).toList());
        assertEquals(List.of(MORPHINE), r.getFluidOutputs().stream().map(o -> o.fluid).toList());

        ItemStack s = filled(BOTTLE, 0, 30), poppies = new ItemStack(Items.f_42588_, 3);
        // The tag input needs 2, so a single tagged item fails; a stack of 3 succeeds and keeps 1.
        assertFalse(FluidCrafter.craft(FluidCraftingMenu.getHandler(s), new ItemStack(Items.f_42588_)));
        assertTrue(FluidCrafter.craft(FluidCraftingMenu.getHandler(s), poppies));
        // 10 of the 30 mB water are used and 5 mB morphine added.
        assertEquals(List.of(0, 20, 5), fluids(s));
        assertEquals(1, poppies.m_41613_());
    }

    @Test
    void fluidCrafterNeedsAllFluidsAndNoStrayItem() {
        ItemStack s = filled(BOTTLE, 75, 14);
        // 14 mB water is one short of the shipped recipe's 15, so nothing crafts and nothing
        // changes.
        assertFalse(FluidCrafter.craft(FluidCraftingMenu.getHandler(s), ItemStack.f_41583_));
        assertEquals(List.of(75, 14, 0), fluids(s));
        FluidCraftingMenu.getHandler(s).fill(WATER, 1);
        // Even with enough fluid the craft fails, because the shipped recipe takes no items and a
        // stray item is offered.
        assertFalse(FluidCrafter.craft(FluidCraftingMenu.getHandler(s), new ItemStack(Items.f_42403_)));
        assertEquals(List.of(75, 15, 0), fluids(s));
    }
}
