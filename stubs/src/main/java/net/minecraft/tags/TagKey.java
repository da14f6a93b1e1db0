// Game stand-in: a tag of one block.
package net.minecraft.tags;

public record TagKey<T>(T member) {}
