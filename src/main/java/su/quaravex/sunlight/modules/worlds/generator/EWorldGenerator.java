/*
 * Pairs each world generation choice with an optional chunk generator and a display name.
 */
package su.quaravex.sunlight.modules.worlds.generator;

import org.bukkit.generator.ChunkGenerator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum EWorldGenerator {


    /**
     * Holds no generator, so getGenerator returns null for this constant and callers must handle
     * that.
     */
    NORMAL(null, "Normal"),
    /**
     * One EmptyGenerator is built when the enum loads and is shared by every use.
     */
    EMPTY(new EmptyGenerator(), "Empty"),
    ;

    private final ChunkGenerator gen;
    private final String         name;

    EWorldGenerator(@Nullable ChunkGenerator gen, @NotNull String name) {
        this.gen = gen;
        this.name = name;
    }

    @Nullable
    public ChunkGenerator getGenerator() {
        return this.gen;
    }

    @NotNull
    public String getName() {
        return this.name;
    }
}
