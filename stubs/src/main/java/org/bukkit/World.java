// Stand-in for Bukkit's World: ground below y 64, or its generator's blocks.
package org.bukkit;

import org.bukkit.generator.*;

public class World {

	private final String name;
	private final ChunkGenerator generator;

	public World(String name, ChunkGenerator generator) {
		this.name = name;
		this.generator = generator;
	}

	public String getName() {
		return name;
	}

	public Material getType(int x, int y, int z) {
		if (generator == null) return y < 64 ? Material.GRASS_BLOCK : Material.AIR;
		ChunkGenerator.ChunkData chunk = new ChunkGenerator.ChunkData();
		// The chunk is generated anew on every lookup here, while Bukkit keeps chunks once
		// generated.
		generator.generateNoise(this, x >> 4, z >> 4, chunk);
		return chunk.getType(x & 15, y, z & 15);
	}
}
