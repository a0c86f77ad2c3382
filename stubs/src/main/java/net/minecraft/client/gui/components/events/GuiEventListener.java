// Stand-in for Minecraft's GUI element.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
