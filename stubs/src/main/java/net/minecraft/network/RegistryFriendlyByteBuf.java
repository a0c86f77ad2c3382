// Stand-in for Minecraft.
package net.minecraft.network;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class RegistryFriendlyByteBuf {
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

	public void flip() { bytes.flip(); }
	public int remaining() { return bytes.remaining(); }
	public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
	public boolean readBoolean() { return bytes.get() != 0; }
	/**
	 * Int length prefix with no limit, while Minecraft writes a VarInt and caps the length.
	 */
	public void writeUtf(String value) { byte[] text = value.getBytes(StandardCharsets.UTF_8); bytes.putInt(text.length).put(text); }

	public String readUtf() {
		byte[] text = new byte[bytes.getInt()];
		bytes.get(text);
		return new String(text, StandardCharsets.UTF_8);
	}
}
