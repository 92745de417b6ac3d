/*
 * Declares the block entity types for the two barrel blocks, each built by a supplier that runs
 * only when this register fires on the mod bus, which QuaviVoMod's constructor sets up.
 */
package com.quavivo;

import com.quavivo.blockentity.MagicBarrelBE;
import com.quavivo.blockentity.TimerBarrelBE;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ModResources.MODID);

    /**
     * The supplier calls ModBlocks.MAGIC_BARREL.get(), so the block must already be registered.
     * The type accepts only the blocks in this set, and each instance is made through the (pos,
     * state) constructor.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MagicBarrelBE>> MAGIC_BARREL =
            BLOCK_ENTITIES.register(ModResources.BLOCK_MAGIC_BARREL, () -> new BlockEntityType<>(
                    MagicBarrelBE::new,
                    Set.of(ModBlocks.MAGIC_BARREL.get())
            ));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TimerBarrelBE>> TIMER_BARREL =
            BLOCK_ENTITIES.register(ModResources.BLOCK_TIMER_BARREL, () -> new BlockEntityType<>(
                    TimerBarrelBE::new,
                    Set.of(ModBlocks.TIMER_BARREL.get())
            ));
}
