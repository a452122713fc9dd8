/*
 * Empty subclass of CommunicationAdapter; it adds no fields or methods.
 */
package raltetia.DeathLocator.mlib.messages.adapters;

import raltetia.DeathLocator.mlib.messages.CommunicationAdapter;

public class CommunicationAdapter_v1_11_2 extends CommunicationAdapter {
}
