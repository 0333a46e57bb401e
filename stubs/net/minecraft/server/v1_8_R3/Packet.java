// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
