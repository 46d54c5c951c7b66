// Stand-in for Magma's magma.yml settings, at their defaults.
package org.magmafoundation.magma.configuration;

public class MagmaConfig {
    public static MagmaConfig instance = new MagmaConfig();
    public boolean magmaAutoUpdater = true;
    public boolean forceRandomizedUUIDForDimensions = true;
    public Setting forgeBukkitPermissionHandlerEnable = () -> true;
    public Setting forgeCommandsIgnoreBukkitPerms = () -> false;

    public interface Setting {
        boolean getValues();
    }
}
