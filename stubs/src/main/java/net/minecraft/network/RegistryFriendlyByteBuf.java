// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;
import java.nio.ByteBuffer;

public final class RegistryFriendlyByteBuf {
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

	public void flip() { bytes.flip(); }
	public int remaining() { return bytes.remaining(); }
	public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
	public boolean readBoolean() { return bytes.get() != 0; }
	public void writeInt(int value) { bytes.putInt(value); }
	public int readInt() { return bytes.getInt(); }
	public void writeLong(long value) { bytes.putLong(value); }
	public long readLong() { return bytes.getLong(); }
}
