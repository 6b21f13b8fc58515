// Stand-in for Bukkit's ChunkGenerator.
package org.bukkit.generator;

import java.util.*;

import org.bukkit.*;

public abstract class ChunkGenerator {

	public void generateNoise(World world, int chunkX, int chunkZ, ChunkData chunkData) {
	}

	public static class ChunkData {

		private final Map<String, Material> blocks = new HashMap<>();

		public void setBlock(int x, int y, int z, Material material) {
			// Any coordinates are stored here, while Bukkit's chunk data ignores blocks outside
			// the chunk.
			blocks.put(x + " " + y + " " + z, material);
		}

		public Material getType(int x, int y, int z) {
			return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
		}
	}
}
