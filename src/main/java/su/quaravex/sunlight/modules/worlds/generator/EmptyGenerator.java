package su.quaravex.sunlight.modules.worlds.generator;

import org.bukkit.generator.*;

// Places no blocks: its worlds are air.
public class EmptyGenerator extends ChunkGenerator {
}
