/*
 * Implements a fluid-holding syringe. On use, it either drains a dump amount, or drains an inject
 * amount and passes each drained fluid to FluidConsumptionRegistry for a server player. Each
 * method wraps the stack in a new MultiFluidHandler sized by getCapacity(), so a subclass that
 * overrides only getCapacity() changes the draining, the bar and the tooltip together.
 */
package com.zallenix.casualtiesknownmod.item;

import com.zallenix.kianisfluidhandler.client.FluidColorHelper;
import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidConsumptionRegistry;
import com.zallenix.kianisfluidhandler.item.FluidContainerItem;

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

public class SyringeItem extends FluidContainerItem {

    public SyringeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 100;
    }

    /**
     * Delegates to getInjectAmount(), so overriding only the inject amount changes both values.
     */
    public int getConsumeAmount() {
        return getInjectAmount();
    }

    protected int getInjectAmount() {
        return 10;
    }

    protected int getDumpAmount() {
        return 5;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        MultiFluidHandler handler = new MultiFluidHandler(stack, getCapacity());

        // The dump branch runs before the empty check, so dumping an empty syringe still calls
        // drainMixed and returns m_19090_ with no message.
        if (player.m_6144_()) {
            // Dump fluids
            handler.drainMixed(getDumpAmount(), true);
            return InteractionResultHolder.m_19090_(stack);
        }

        if (handler.getFluids().isEmpty()) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237113_("\u00a77The syringe is empty"), true);
            }
            return InteractionResultHolder.m_19098_(stack);
        }

        // Inject fluids
        if (player instanceof ServerPlayer sp) {
            // Draining happens only in this branch, so for a player that is not a ServerPlayer the
            // stack is not drained. Each drained entry gets its own consume call with its fluid,
            // tag and amount.
            List<InternalFluidStack> drained = handler.drainMixed(getInjectAmount(), true);
            for (InternalFluidStack fluid : drained) {
                // A fluid without an "inject" definition still goes to the four-argument consume
                // instead of being skipped.
                if (FluidConsumptionRegistry.hasDefinition(fluid.getFluid(), fluid.getTag(), "inject")) {
                    FluidConsumptionRegistry.consume(sp, fluid.getFluid(), fluid.getTag(), fluid.getAmount(), "inject");
                } else {
                    // Fallback to default consumption if no inject definition
                    FluidConsumptionRegistry.consume(sp, fluid.getFluid(), fluid.getTag(), fluid.getAmount());
                }
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        MultiFluidHandler h = new MultiFluidHandler(stack, getCapacity());
        // True for any stored entry, whatever its amount.
        return !h.getFluids().isEmpty();
    }

    @Override
    public int m_142158_(ItemStack stack) {
        MultiFluidHandler h = new MultiFluidHandler(stack, getCapacity());
        // Float math avoids truncating to zero. For example, 45 of 100 gives 13*45/100 = 5.85,
        // which rounds to 6, and a full syringe gives 13.
        return Math.round(13f * h.getAmountStored() / getCapacity());
    }

    @Override
    public int m_142159_(ItemStack stack) {
        MultiFluidHandler h = new MultiFluidHandler(stack, getCapacity());
        return FluidColorHelper.getMixedColor(h.getFluids());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip,
            TooltipFlag flag) {
        // Without Screen.m_96638_(), only hints built from the two amount getters show, for
        // example "Right click: inject (10 mB)" for the base values.
        if (!Screen.m_96638_()) {
            tooltip.add(Component.m_237113_("Right click: inject (" + getInjectAmount() + " mB)"));
            tooltip.add(Component.m_237113_("Shift + right click: dump (" + getDumpAmount() + " mB)"));
            tooltip.add(Component.m_237113_("Hold Shift for contents"));
            return;
        }
        MultiFluidHandler handler = new MultiFluidHandler(stack, getCapacity());
        if (handler.getFluids().isEmpty()) {
            tooltip.add(Component.m_237113_("No fluids"));
        } else {
            // Shows one line per stored entry, named through getDisplayName with its tag, for
            // example "<name> - 40 mB".
            for (InternalFluidStack f : handler.getFluids()) {
                String name = FluidConsumptionRegistry.getDisplayName(f.getFluid(), f.getTag());
                tooltip.add(Component.m_237113_(name + " - " + f.getAmount() + " mB"));
            }
        }
    }
}
