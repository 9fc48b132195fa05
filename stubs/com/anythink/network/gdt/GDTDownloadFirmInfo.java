// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only the members this app calls.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
}
