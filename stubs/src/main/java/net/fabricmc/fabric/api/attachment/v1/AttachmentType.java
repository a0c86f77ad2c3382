// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;
import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec) {}
