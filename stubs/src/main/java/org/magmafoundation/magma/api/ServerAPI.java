// Stand-in for Magma's ServerAPI: the mods of a bare Forge server.
package org.magmafoundation.magma.api;

import java.util.List;

public class ServerAPI {
    public static int getModSize() { return getModList().size(); }

    public static List<String> getModList() { return List.of("minecraft", "forge"); }
}
