/*
 * Concrete subtype of the abstract PacketAPI; it declares no members of its own.
 */
package raltetia.DeathLocator.mlib.apis.packet;

import raltetia.DeathLocator.mlib.apis.PacketAPI;

public class PacketAPI_v1_8_8 extends PacketAPI {
}
