/*
 * Block whose interaction handler opens a "Fluid Crafting" screen for the interacting player; the
 * screen comes from a SimpleMenuProvider that builds a FluidCraftingMenu from the window id and
 * player inventory.
 */
package com.zallenix.casualtiesknownmod.block;

import com.zallenix.casualtiesknownmod.menu.FluidCraftingMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class WaterBottleBlock extends Block {
    public WaterBottleBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen opens only when level.f_46443_ is false and the player is a ServerPlayer,
        // because NetworkHooks.openScreen requires a ServerPlayer.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            NetworkHooks.openScreen(sp, new SimpleMenuProvider((id, inv, p) -> new FluidCraftingMenu(id, inv), Component.m_237113_("Fluid Crafting")));
        }
        // Both sides return through one call keyed on the same f_46443_ flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
