/*
 * Replaces SyringeItem's use and short tooltip with drinking. It routes the inject amount to the
 * sip size, so inherited code that reads getInjectAmount works with the same 100 mB.
 */
package com.zallenix.casualtiesknownmod.item;

import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidConsumptionRegistry;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A container that is drunk from: a sip is drained in proportion from every stored fluid and
 * consumed by the default method. The bar, the dump and the contents tooltip are the syringe's.
 */
public class BottleItem extends SyringeItem {

    public BottleItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Sip size in mB. getInjectAmount returns it too, so a subclass that overrides only this
     * method changes both.
     */
    protected int getSipAmount() {
        return 100;
    }

    @Override
    protected int getInjectAmount() {
        return getSipAmount();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Shift + right click dumps, as the syringe does.
        if (player.m_6144_()) return super.m_7203_(level, player, hand);

        ItemStack stack = player.m_21120_(hand);
        // The handler is built on the held stack at each use, with the syringe's getCapacity, so
        // fluids are read from and drained back into that stack.
        MultiFluidHandler handler = new MultiFluidHandler(stack, getCapacity());

        if (handler.getFluids().isEmpty()) {
            // The empty message is sent only where level.f_46443_ is false, and the stack is
            // returned unchanged through m_19098_.
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237113_("\u00a77The container is empty"), true);
            }
            return InteractionResultHolder.m_19098_(stack);
        }

        // Only a ServerPlayer drains and consumes. For any other player the stack is untouched,
        // but the same result holder is returned.
        if (player instanceof ServerPlayer sp) {
            // Each part that drainMixed returns goes to FluidConsumptionRegistry.consume with its
            // own fluid, tag and amount. A sip of a two-fluid mix therefore runs the bound effects
            // of both fluids, each with its share of the 100 mB.
            for (InternalFluidStack fluid : handler.drainMixed(getSipAmount(), true)) {
                FluidConsumptionRegistry.consume(sp, fluid.getFluid(), fluid.getTag(), fluid.getAmount());
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            super.m_7373_(stack, level, tooltip, flag);
            return;
        }
        tooltip.add(Component.m_237113_("Right click: drink (" + getSipAmount() + " mB)"));
        tooltip.add(Component.m_237113_("Shift + right click: dump (" + getDumpAmount() + " mB)"));
        tooltip.add(Component.m_237113_("Hold Shift for contents"));
    }
}
